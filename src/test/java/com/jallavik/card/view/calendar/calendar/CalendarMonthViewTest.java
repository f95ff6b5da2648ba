/*
 * Builds a CalendarMonthView around a recording callback and steps it through months with
 * setYearMonth, nextMonth and prevMonth. Each month change reports a row count and asks the
 * callback for the state of every day in that month. The current month is read from the static
 * CalendarMonthView.currentDate, which is shared by every instance.
 */
package com.jallavik.card.view.calendar.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Punch calendar: rows reported per month, the days asked for their state, the first day picked, month wrap. */
@RunWith(RobolectricTestRunner.class)
public class CalendarMonthViewTest {

    private final List<Integer> rows = new ArrayList<>();
    private final List<String> asked = new ArrayList<>();
    private CustomDate clicked;

    private final CalendarCallback callback = new CalendarCallback() {
        public void clickDate(CustomDate date) {
            clicked = date;
        }

        public void showDate(CustomDate date) {
        }

        public void onMeasureCellHeight(int cellSpace) {
        }

        public void changeRowCount(int rowNum) {
            rows.add(rowNum);
        }

        public RecordState setSignDateStatus(CustomDate date) {
            asked.add(date.year + "-" + date.month + "-" + date.day);
            // Day 2 answers null, day 3 answers UnSign, and every other day answers Sign.
            return date.day == 2 ? null : date.day == 3 ? RecordState.UnSign : RecordState.Sign;
        }
    };

    @Test
    public void rowsSignedDaysAndMonthWrap() {
        CalendarMonthView view = new CalendarMonthView(RuntimeEnvironment.getApplication(), callback);
        // Both lists are cleared after construction, so only the three month changes below are
        // counted.
        rows.clear();
        asked.clear();
        view.setYearMonth(2015, 2); // starts on Sunday, 28 days
        view.setYearMonth(2024, 5); // starts on Wednesday, 31 days
        view.setYearMonth(2024, 6); // starts on Saturday, 30 days
        // Rows are counted with weeks starting on Sunday. Feb 2015 has 0 leading blanks + 28 days,
        // giving 4 rows. May 2024 has 3 + 31 = 34 cells, giving 5 rows. June 2024 has 6 + 30 = 36
        // cells, giving 6 rows.
        assertEquals(List.of(4, 5, 6), rows);
        // Every day of the three months is asked for once, 89 in all, in date order.
        assertEquals(28 + 31 + 30, asked.size());
        assertEquals("2015-2-1", asked.get(0));
        assertEquals("2024-6-30", asked.get(asked.size() - 1));
        assertEquals(1, clicked.day);
        // June 1, 2024 is a Saturday, stored as week 6 with Sunday as 0.
        assertEquals(6, clicked.week);
        assertEquals(RecordState.Sign, view.getSignState(new CustomDate(2024, 6, 2, 0)));
        assertEquals(RecordState.UnSign, view.getSignState(new CustomDate(2024, 6, 3, 0)));

        view.setYearMonth(2024, 12);
        view.nextMonth();
        // nextMonth from December wraps the year, giving January 2025.
        assertEquals(2025, CalendarMonthView.currentDate.year);
        assertEquals(1, CalendarMonthView.currentDate.month);
        assertEquals("2025-1-31", asked.get(asked.size() - 1));
        view.prevMonth();
        view.prevMonth();
        assertEquals("2024-11-30", asked.get(asked.size() - 1));
        // December 2024 (0 + 31), January 2025 (3 + 31), December again and November 2024 (5 + 30)
        // each need 5 rows.
        assertEquals(List.of(4, 5, 6, 5, 5, 5, 5), rows);

        view.setOnCalenderListener(null);
        clicked = null;
        assertEquals(RecordState.Sign, view.getSignState(new CustomDate(2024, 6, 3, 0)));
        view.nextMonth();
        // With the listener set to null, paging no longer calls clickDate.
        assertNull(clicked);
    }
}
