package com.jallavik.card.view.calendar.calendar;

import org.joda.time.LocalDate;

/**
 * Month arithmetic for the calendar grid, with months numbered 1 to 12.
 */
public class DateUtil {

	/** Today's day of the month. */
	public static int getCurrentMonthDay() {
		return new LocalDate().getDayOfMonth();
	}

	/** Days in the month; month 0 is December of the year before, 13 January of the year after. */
	public static int getMonthDays(int year, int month) {
		return firstDay(year, month).dayOfMonth().getMaximumValue();
	}

	/** Column of the month's first day, 0 for Sunday. */
	public static int getWeekDayFromDate(int year, int month) {
		return firstDay(year, month).getDayOfWeek() % 7;
	}

	public static boolean isCurrentMonth(CustomDate date) {
		LocalDate today = new LocalDate();
		return date.year == today.getYear() && date.month == today.getMonthOfYear();
	}

	private static LocalDate firstDay(int year, int month) {
		return new LocalDate(year, 1, 1).plusMonths(month - 1);
	}
}
