package com.jallavik.card.constants;

public class Constants {

    public static String stringOne = "";
    public static String stringTwo = "";
    public static String stringThree = "";

}
