package com.jallavik.card.view.calendar.calendar;

import org.joda.time.LocalDate;

/**
 * A day of the calendar grid: month runs 1 to 12 (0 or 13 for the neighbour months' cells), week
 * is the grid column, 0 for Sunday.
 */
public class CustomDate {

	public int year;
	public int month;
	public int day;
	public int week;

	public CustomDate(int year, int month, int day, int week) {
		this.year = year;
		this.month = month;
		this.day = day;
		this.week = week;
	}

	/** Today. */
	public CustomDate() {
		this(new LocalDate());
	}

	private CustomDate(LocalDate date) {
		this(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth(), date.getDayOfWeek() % 7);
	}

	public static CustomDate withDay(CustomDate date, int day, int week) {
		return new CustomDate(date.year, date.month, day, week);
	}

	public boolean isSameDate(CustomDate date) {
		return date != null && year == date.year && month == date.month && day == date.day;
	}

	public void setWeek(int week) {
		this.week = week;
	}

	public int getYear() {
		return year;
	}

	public int getMonth() {
		return month;
	}

	public int getDay() {
		return day;
	}
}
