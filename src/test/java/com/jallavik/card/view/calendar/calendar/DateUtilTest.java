package com.jallavik.card.view.calendar.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;

import org.junit.Test;

/** Calendar month arithmetic: month lengths with leap years and neighbour months, first weekday, this month. */
public class DateUtilTest {

    @Test
    public void monthArithmetic() {
        assertEquals(29, DateUtil.getMonthDays(2024, 2));
        assertEquals(28, DateUtil.getMonthDays(2023, 2));
        assertEquals(30, DateUtil.getMonthDays(2024, 11));
        assertEquals(31, DateUtil.getMonthDays(2025, 0)); // December 2024
        assertEquals(31, DateUtil.getMonthDays(2024, 13)); // January 2025
        assertEquals(0, DateUtil.getWeekDayFromDate(2024, 12)); // Sunday
        assertEquals(6, DateUtil.getWeekDayFromDate(2024, 6)); // Saturday
        assertEquals(3, DateUtil.getWeekDayFromDate(2025, 1)); // Wednesday

        LocalDate today = LocalDate.now();
        assertEquals(today.getDayOfMonth(), DateUtil.getCurrentMonthDay());
        assertTrue(DateUtil.isCurrentMonth(new CustomDate()));
        assertFalse(DateUtil.isCurrentMonth(new CustomDate(today.getYear() - 1, today.getMonthValue(), 1, 0)));
        LocalDate next = today.plusMonths(1);
        assertFalse(DateUtil.isCurrentMonth(new CustomDate(next.getYear(), next.getMonthValue(), 1, 0)));
    }
}
