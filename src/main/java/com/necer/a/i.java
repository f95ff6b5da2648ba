package com.necer.a;

import com.necer.calendar.BaseCalendar;

public interface i {
    void a(BaseCalendar view, int firstdate, int checkheight);
}
