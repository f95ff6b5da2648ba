/*
 * Formats a millisecond epoch time as 24-hour "HH:mm:ss" text in the device's default time zone,
 * dropping the date part.
 */
package com.jallavik.card.utils;

import java.text.SimpleDateFormat;

public class TimeFormatter
{
    public static String formatTime(long time) {
        SimpleDateFormat format = new SimpleDateFormat ("HH:mm:ss");
        String formatTime = format.format(time);
        return formatTime;
    }
}
