package com.jallavik.card.bean;

import java.io.Serializable;

/**
 * Serializable holder for a rule entry's id, title, detail, memo, value and image.
 */
public class Rule implements Serializable {

    public int id;
    public String title;
    public String detail;
    public String memo;

    public String value;
    public String image;

    /**
     * Leaves every field at its default; the four-argument constructor leaves value and image
     * null.
     */
    public Rule() {
    }

    public Rule(int id, String title, String detail, String memo) {
        this.id = id;
        this.title = title;
        this.detail = detail;
        this.memo = memo;
    }

    @Override
    public String toString() {
        // Prints id, title, detail and memo only; value and image are omitted.
        return "Rule{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", detail='" + detail + '\'' +
                ", memo='" + memo + '\'' +
                '}';
    }
}
