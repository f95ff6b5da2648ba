package com.jallavik.card.view;

import android.app.Activity;
import android.view.View;

import com.jallavik.card.view.picker.OnYearMonthPickListener;

/**
 * The date picker with the day wheel hidden: picks a year and month between a start and an end
 * month. mode 1 (year and month) is the one the screens use.
 */
public class YearMonthPickerDialog extends DatePickerDialog {

    public YearMonthPickerDialog(Activity activity, int mode) {
        super(activity);
        npDay.setVisibility(View.GONE);
    }

    public void setRangeStart(int year, int month) {
        setStartDate(year, month, 1);
    }

    public void setRangeEnd(int year, int month) {
        setEndDate(year, month, 1);
    }

    public void setSelectedItem(int year, int month) {
        setSelectedDate(year, month, 1);
    }

    /**
     * The month goes out with two digits, as the punch records ask for it ("2019-03").
     */
    public void setOnDatePickListener(final OnYearMonthPickListener listener) {
        setOnDateChangedListener(new OnDateChangedListener() {
            @Override
            public void onDateChanged(String year, String month, String day) {
                listener.onDatePicked(year, month.length() == 1 ? "0" + month : month);
            }
        });
    }
}
