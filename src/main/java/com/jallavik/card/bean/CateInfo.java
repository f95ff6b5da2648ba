/*
 * Plain holder pairing an img string with a names string.
 */
package com.jallavik.card.bean;

public class CateInfo {

    public String img;
    public String names;
}
