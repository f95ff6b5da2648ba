/*
 * Three public static mutable strings, today, thisYear and thisMonth, shared app-wide.
 */
package com.jallavik.card.constants;

public class Constants {

    public static String today = "";
    public static String thisYear = "";
    public static String thisMonth = "";

}
