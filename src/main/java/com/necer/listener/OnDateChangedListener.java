/*
 * Date change callbacks; the second adds the calendar and whether a click caused it.
 */
package com.necer.listener;

import com.necer.calendar.BaseCalendar;
import com.necer.entity.NDate;

public interface OnDateChangedListener {
    void onDateChanged(NDate date);

    void onDateChanged(BaseCalendar calendarView, NDate date, boolean isClick);
}
