// Stand-in for the calendar library's date helper (com.necer.utils.Util): the day lists of a month
// grid and of a week, the weekday names, and the month tests the views com.necer.view.* call.
package com.necer.utils;

import com.necer.entity.NDate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joda.time.LocalDate;

public class Util {

    /** Weekday names starting on Sunday. */
    public static List<String> getSundayFirstWeekdays() {
        return Arrays.asList("日", "一", "二", "三", "四", "五", "六");
    }

    /** Weekday names starting on Monday. */
    public static List<String> getMondayFirstWeekdays() {
        return Arrays.asList("一", "二", "三", "四", "五", "六", "日");
    }

    /** Whole weeks covering the month of date, first day of the week by setting (0 Sunday, 1 Monday). */
    public static List<NDate> getMonthCalendar(LocalDate date, int setting) {
        LocalDate first = date.withDayOfMonth(1);
        LocalDate last = date.dayOfMonth().withMaximumValue();
        List<NDate> days = new ArrayList<>();
        for (LocalDate d = weekStart(first, setting); !d.isAfter(last) || days.size() % 7 != 0; d = d.plusDays(1)) {
            days.add(new NDate(d));
        }
        return days;
    }

    /** The seven days of the week holding date. */
    public static List<NDate> getWeekCalendar(LocalDate date, int setting) {
        List<NDate> days = new ArrayList<>();
        LocalDate start = weekStart(date, setting);
        for (int k = 0; k < 7; k++) {
            days.add(new NDate(start.plusDays(k)));
        }
        return days;
    }

    /** Same year and month. */
    public static boolean isEqualsMonth(LocalDate date, LocalDate other) {
        return date.getYear() == other.getYear() && date.getMonthOfYear() == other.getMonthOfYear();
    }

    /** date lies in the month before other's. */
    public static boolean isLastMonth(LocalDate date, LocalDate other) {
        return isEqualsMonth(date, other.minusMonths(1));
    }

    /** date lies in the month after other's. */
    public static boolean isNextMonth(LocalDate date, LocalDate other) {
        return isEqualsMonth(date, other.plusMonths(1));
    }

    private static LocalDate weekStart(LocalDate date, int setting) {
        int dayOfWeek = date.getDayOfWeek(); // 1 Monday .. 7 Sunday
        return date.minusDays(setting == 0 ? dayOfWeek % 7 : dayOfWeek - 1);
    }
}
