// Stand-in for the calendar library's folding calendar (com.necer.calendar.Miui9Calendar): the
// paging month calendar that folds into the week of the picked day and opens again.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

public class Miui9Calendar extends BaseCalendar {

    public Miui9Calendar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public boolean isWeek() {
        return week;
    }

    public void toWeek() {
        fold(true);
    }

    public void toMonth() {
        fold(false);
    }

    private void fold(boolean toWeek) {
        if (toWeek == week) return;
        show(toWeek);
        if (listener != null) listener.onCalendarStateChanged(!toWeek);
    }
}
