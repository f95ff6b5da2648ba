/*
 * Holds the start, end and selected dates as year-month-day int triples and turns them into wheel
 * ranges only when show runs; until then the setters just store numbers. Changing the year or
 * month wheel recomputes the month and day ranges. Confirm copies the wheel values into selected
 * before calling the listener. All three triples default to 1 January 2018, so a dialog shown
 * without the setters offers only that day.
 */
package com.jallavik.card.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jallavik.card.R;
import com.jallavik.card.app.MyApplication;

import org.joda.time.LocalDate;

/**
 * Year, month and day wheels bounded by a start and an end date. Confirming reports the date
 * without leading zeros ("2019", "3", "5") and keeps it as the selection for the next showing.
 */
public class DatePickerDialog extends Dialog {

    public interface OnDateChangedListener {
        void onDateChanged(String year, String month, String day);
    }

    private final int[] start = {2018, 1, 1};
    private final int[] end = {2018, 1, 1};
    private final int[] selected = {2018, 1, 1};
    private final NumberPicker npYear;
    private final NumberPicker npMonth;
    /**
     * Left protected for subclasses; YearMonthPickerDialog hides it.
     */
    protected final NumberPicker npDay;
    private OnDateChangedListener listener;

    public DatePickerDialog(Activity activity) {
        super(activity, R.style.alert_dialog);
        setContentView(R.layout.dialog_picker);
        npYear = findViewById(R.id.np_year);
        npMonth = findViewById(R.id.np_month);
        npDay = findViewById(R.id.np_day);
        // Month and day ranges follow the chosen year and month, so the end date is never passed.
        NumberPicker.OnValueChangeListener rangeListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateRanges();
            }
        };
        npYear.setOnValueChangedListener(rangeListener);
        npMonth.setOnValueChangedListener(rangeListener);
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        TextView tv_sure = findViewById(R.id.tv_sure);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored first, so reopening the same dialog starts on the confirmed date. Cancel
                // skips this, so the next show goes back to the earlier selection.
                setSelectedDate(npYear.getValue(), npMonth.getValue(), npDay.getValue());
                if (listener != null) {
                    listener.onDateChanged("" + selected[0], "" + selected[1], "" + selected[2]);
                }
                dismiss();
            }
        });
        setDialogWidth(MyApplication.getInstance());
    }

    public void setStartDate(int year, int month, int day) {
        start[0] = year;
        start[1] = month;
        start[2] = day;
    }

    public void setEndDate(int year, int month, int day) {
        end[0] = year;
        end[1] = month;
        end[2] = day;
    }

    public void setSelectedDate(int year, int month, int day) {
        selected[0] = year;
        selected[1] = month;
        selected[2] = day;
    }

    public void setOnDateChangedListener(OnDateChangedListener listener) {
        this.listener = listener;
    }

    public void showPicker() {
        show();
    }

    /**
     * Sets the wheels to the range and the selection before the dialog shows.
     */
    @Override
    public void show() {
        // Each wheel's range is set from the wheel above before that wheel's value, since the
        // picker only holds values inside its current range. updateRanges runs twice because its
        // first day range uses the stale month. E.g. start 2018-3-10, end 2019-2-5, selected
        // 2019-2-1: year 2019 gives months 1..2, month 2 then gives days 1..5, and day 1 is set.
        setRange(npYear, start[0], end[0]);
        npYear.setValue(selected[0]);
        updateRanges();
        npMonth.setValue(selected[1]);
        updateRanges();
        npDay.setValue(selected[2]);
        super.show();
    }

    /**
     * Month bounds narrow only in the start or end year, and day bounds only in the start or end
     * month. Other months run from 1 to their real length from Joda's LocalDate, e.g. 2020-2 gives
     * 29.
     */
    private void updateRanges() {
        int year = npYear.getValue();
        setRange(npMonth, year == start[0] ? start[1] : 1, year == end[0] ? end[1] : 12);
        int month = npMonth.getValue();
        int lastDay = new LocalDate(year, month, 1).dayOfMonth().getMaximumValue();
        setRange(npDay, year == start[0] && month == start[1] ? start[2] : 1,
                year == end[0] && month == end[1] ? end[2] : lastDay);
    }

    private static void setRange(NumberPicker picker, int min, int max) {
        picker.setMaxValue(max);
        picker.setMinValue(min);
    }

    /**
     * 设置dialog界面
     */
    private void setDialogWidth(Context context) {
        LinearLayout lLayout_bg = (LinearLayout) findViewById(R.id.lLayout_bg);
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // The back key dismisses the dialog.
        setCancelable(true);

        // The panel is 80% of the display width, e.g. 864px on a 1080px display, and its height
        // follows the content.
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT));
    }
}
