/*
 * Sets up each picker dialog with a start, an end and a selected date before show, then reads the
 * minimum and maximum of its NumberPicker wheels. Picking a year or a month changes the ranges of
 * the wheels below it, and the later asserts follow those changes.
 */
package com.jallavik.card.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import com.jallavik.card.AppTestBase;
import com.jallavik.card.R;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The date pickers stay between 2018-01-01 and today, month and day ranges following the year. */
public class PickerBoundsTest extends AppTestBase {

    @Test
    public void wheelsStayInBounds() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        LocalDate today = LocalDate.now();
        DatePickerDialog picker = new DatePickerDialog(activity);
        picker.setStartDate(2018, 1, 1);
        picker.setEndDate(today.getYear(), today.getMonthValue(), today.getDayOfMonth());
        // The selection must lie inside the range set above, which is why it is set after both
        // bounds.
        picker.setSelectedDate(today.getYear(), today.getMonthValue(), today.getDayOfMonth());
        picker.show();
        NumberPicker year = picker.findViewById(R.id.np_year);
        NumberPicker month = picker.findViewById(R.id.np_month);
        NumberPicker day = picker.findViewById(R.id.np_day);
        assertEquals("2018-" + today.getYear(), year.getMinValue() + "-" + year.getMaxValue());
        assertEquals("1-" + today.getMonthValue(), month.getMinValue() + "-" + month.getMaxValue());
        // With today's year selected, the months stop at the current month and the days at today.
        assertEquals("1-" + today.getDayOfMonth(), day.getMinValue() + "-" + day.getMaxValue());
        pick(year, 2018);
        // Moving to 2018, a full past year, opens all 12 months.
        assertEquals("1-12", month.getMinValue() + "-" + month.getMaxValue());
        pick(month, 2);
        // 2018 is not a leap year, so February's days run from 1 to 28.
        assertEquals("1-28", day.getMinValue() + "-" + day.getMaxValue());

        // Built with 1 as the second argument; for this picker the day wheel is expected to be
        // GONE.
        YearMonthPickerDialog monthPicker = new YearMonthPickerDialog(activity, 1);
        monthPicker.setRangeStart(2018, 1);
        monthPicker.setRangeEnd(today.getYear(), today.getMonthValue());
        monthPicker.setSelectedItem(today.getYear(), today.getMonthValue());
        monthPicker.show();
        month = monthPicker.findViewById(R.id.np_month);
        assertEquals(View.GONE, monthPicker.findViewById(R.id.np_day).getVisibility());
        // With the current year selected, the month wheel stops at the current month.
        assertEquals(today.getMonthValue(), month.getMaxValue());
    }
}
