package com.jallavik.card.constants;

public class Constants {

    public static String stringOne = "";
    public static String stringTwo = "";
    public static String stringThree = "";

    /**
     * Year and month the punch records open on, with their 年/月 suffixes; "" means this month.
     */
    public static String selectedYear = "";
    public static String selectedMonth = "";
    /**
     * Time text the account page shows.
     */
    public static String timeText = "";

}
