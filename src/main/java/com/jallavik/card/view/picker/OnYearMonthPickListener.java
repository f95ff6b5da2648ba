package com.jallavik.card.view.picker;

/**
 * Receives the picked year ("2019") and month with two digits ("03").
 */
public interface OnYearMonthPickListener {
    void onDatePicked(String year, String month);
}
