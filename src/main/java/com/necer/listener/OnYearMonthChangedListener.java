/*
 * Receives a calendar together with a year and a month number.
 */
package com.necer.listener;

import com.necer.calendar.BaseCalendar;

public interface OnYearMonthChangedListener {
    void onYearMonthChanged(BaseCalendar view, int year, int month);
}
