/*
 * Callbacks for the calendar's date changes, expand state and date taps.
 */
package com.necer.listener;

import com.necer.entity.NDate;

public interface OnCalendarChangedListener {

    void onCalendarDateChanged(NDate date);

    void onCalendarStateChanged(boolean isExpand);

    void onClickDate(NDate date);

}
