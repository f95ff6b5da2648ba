/*
 * Tap callback of a week grid, given the tapped date.
 */
package com.necer.listener;

import com.necer.entity.NDate;

public interface OnClickWeekViewListener {
    void onClickCurrentWeek(NDate nDate);
}
