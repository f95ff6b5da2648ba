/*
 * Converts between date text and epoch-millisecond text using a caller-supplied SimpleDateFormat
 * pattern in the default time zone and locale.
 */
package com.jallavik.card.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatUtil {

    public static String parseDateToMillis(String time, String pattern) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        // parse throws ParseException when the text does not match the pattern, and the exception
        // passes to the caller.
        Date d = format.parse(time);
        return String.valueOf(d.getTime());
    }

    public static String formatMillis(String time, String pattern){
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        // Non-numeric text makes this throw NumberFormatException.
        long i = new Long(time);
        String d = format.format(new Date(i));
        return  d;
    }

}
