package com.necer.a;

import com.necer.calendar.BaseCalendar;
import com.necer.entity.NDate;

public interface e {
    void a(NDate date);

    void a(BaseCalendar calendarView, NDate date, boolean isClick);
}
