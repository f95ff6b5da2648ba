package com.jallavik.card.bean;

/**
 * One question of the FAQ from "set/question": its title and its answer.
 */
public class ProblemBean {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
