/*
 * Date helpers built on DateUtils: days in a month with the Gregorian leap-year rule, parsing of
 * possibly zero-prefixed numbers, and zero-padding to two digits.
 */
package com.jallavik.card.utils;

import android.text.format.DateUtils;

import java.util.Arrays;
import java.util.List;

public class DateHelper extends DateUtils {


    public static int daysInMonth(int year, int month) {
        String m_days[] = {"1", "3", "5", "7", "8", "10", "12"};
        String s_days[] = {"4", "6", "9", "11"};

        List days31 = Arrays.asList(m_days);
        List days30 = Arrays.asList(s_days);

        // The month is matched as text against the two lists; any other value, including 2 and
        // out-of-range values such as 0 or 13, takes the February branch.
        if (days31.contains(String.valueOf(month))) {
            return 31;
        } else if (days30.contains(String.valueOf(month))) {
            return 30;
        } else if (year > 0) {
            // Gregorian leap rule, e.g. 2024 gives 29, 1900 gives 28 and 2000 gives 29; a year of
            // zero or below returns 29.
            if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
                return 29;
            } else {
                return 28;
            }
        } else {
            return 29;
        }
    }

    public static int parseNumber(String str) {
        try {
            // parse number
            if (str.startsWith("0")) str = str.substring(1);
            return Integer.parseInt(str);

        } catch (NumberFormatException nfe) {
            LogUtil.warn(nfe);
        }

        return 0;
    }

    public static String padZero(int number) {
        // Single digits get a leading zero, e.g. 7 gives "07", while 12 stays "12".
        return ((number < 10) ? "0" : "") + number;
    }

}
