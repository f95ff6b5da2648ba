/*
 * Single callback telling whether the calendar is now expanded.
 */
package com.necer.listener;

public interface OnCalendarStateChangedListener {

    void onCalendarStateChanged(boolean isExpand);

}
