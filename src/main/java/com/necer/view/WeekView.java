/*
 * One-row week grid of the calendar, built by Util.getWeekCalendar, where every tap goes to
 * onClickCurrentWeek.
 */
package com.necer.view;

import android.content.Context;

import com.necer.entity.NDate;
import com.necer.listener.OnClickWeekViewListener;
import com.necer.utils.Attrs;
import com.necer.utils.Util;

import java.util.List;

import org.joda.time.LocalDate;

public class WeekView extends BaseCalendarView {


    private OnClickWeekViewListener mOnClickWeekViewListener;

    public WeekView(Context context, Attrs attrs, LocalDate initialDate, OnClickWeekViewListener listener) {
        super(context, attrs, initialDate);
        this.mOnClickWeekViewListener = listener;

    }

    @Override
    protected List<NDate> getNCalendar(LocalDate initialDate, int setting) {
        return Util.getWeekCalendar(initialDate, setting);
    }


    @Override
    protected void onClick(NDate nDate, LocalDate initialDate) {
        mOnClickWeekViewListener.onClickCurrentWeek(nDate);
    }

    @Override
    public boolean isEqualsMonthOrWeek(LocalDate localDate, LocalDate initialDate) {
        // initialDate is not used: a date counts as in range when an NDate equal to one built from
        // it is in the displayed list, so this rests on NDate equality.
        return mDateList.contains(new NDate(localDate));
    }
}
