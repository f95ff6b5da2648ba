/*
 * Receives an int offset as a month animation changes.
 */
package com.necer.listener;

public interface OnMonthAnimatorListener {
    void onMonthAnimatorChanged(int offset);
}
