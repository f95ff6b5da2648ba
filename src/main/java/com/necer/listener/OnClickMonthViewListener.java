/*
 * Tap callbacks of a month grid, split by the tapped date's month.
 */
package com.necer.listener;

import com.necer.entity.NDate;

public interface OnClickMonthViewListener {
    void onClickCurrentMonth(NDate nDate);
    void onClickLastMonth(NDate nDate);
    void onClickNextMonth(NDate nDate);
}
