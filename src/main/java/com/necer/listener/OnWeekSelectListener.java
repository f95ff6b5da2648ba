/*
 * Receives the date passed when a week is selected.
 */
package com.necer.listener;

import com.necer.entity.NDate;

public interface OnWeekSelectListener {
    void onWeekSelect(NDate date);
}
