package com.jallavik.card.view.calendar.calendar;

/**
 * What a month calendar tells its host, and asks it for each day's punch state.
 */
public interface CalendarCallback {

	void clickDate(CustomDate date);

	void showDate(CustomDate date);

	void onMeasureCellHeight(int cellSpace);

	void changeRowCount(int rowNum);

	RecordState setSignDateStatus(CustomDate date);
}
