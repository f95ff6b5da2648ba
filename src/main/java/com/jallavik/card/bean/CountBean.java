package com.jallavik.card.bean;

/**
 * Pairs a remaining time in milliseconds with an int percent, both set through the constructor.
 */
public class CountBean {
    public long millisUntilFinished;
    public int percent;

    public CountBean(long millisUntilFinished, int percent) {
        this.millisUntilFinished = millisUntilFinished;
        this.percent = percent;
    }
}
