/*
 * Month grid of the calendar: dates come from Util.getMonthCalendar for the initial date, only
 * dates in that date's month count as in range, and a tap is routed by which month the tapped date
 * falls in.
 */
package com.necer.view;

import android.content.Context;

import com.necer.entity.NDate;
import com.necer.listener.OnClickMonthViewListener;
import com.necer.utils.Attrs;
import com.necer.utils.Util;

import java.util.List;

import org.joda.time.LocalDate;

public class MonthView extends BaseCalendarView {
    private OnClickMonthViewListener mOnClickMonthViewListener;

    public MonthView(Context context, Attrs attrs, LocalDate initialDate, OnClickMonthViewListener listener) {
        super(context, attrs, initialDate);
        this.mOnClickMonthViewListener = listener;
    }

    @Override
    protected List<NDate> getNCalendar(LocalDate initialDate, int setting) {
        return Util.getMonthCalendar(initialDate, setting);
    }

    @Override
    protected void onClick(NDate nDate, LocalDate initialDate) {
        LocalDate localDate = nDate.localDate;
        // Grid cells from the neighbouring months go to the last- or next-month callbacks; any
        // other date goes to onClickCurrentMonth.
        if (Util.isLastMonth(localDate, initialDate)) {
            mOnClickMonthViewListener.onClickLastMonth(nDate);
        } else if (Util.isNextMonth(localDate, initialDate)) {
            mOnClickMonthViewListener.onClickNextMonth(nDate);
        } else {
            mOnClickMonthViewListener.onClickCurrentMonth(nDate);
        }
    }

    @Override
    public boolean isEqualsMonthOrWeek(LocalDate localDate, LocalDate initialDate) {
        return Util.isEqualsMonth(localDate, initialDate);
    }


}
