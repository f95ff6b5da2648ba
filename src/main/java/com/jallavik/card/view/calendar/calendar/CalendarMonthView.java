/*
 * Lays out one month as a six-row, seven-column grid of day cells and reports the row count, the
 * selected day and today back through a CalendarCallback. init creates currentDate, and refresh
 * calls fillDays, which rebuilds every Row and fills each cell as a previous-month, current-month
 * or next-month day, with a sign state taken from the callback. setYearMonth, nextMonth and
 * prevMonth change currentDate, then refresh and invalidate. currentDate, todayDate and clickDate
 * are static, so all instances of this view share one shown month, one today and one selection.
 */
package com.jallavik.card.view.calendar.calendar;

import android.content.Context;
import android.util.AttributeSet;

public class CalendarMonthView extends CalendarView {



	/**
	 * Optional: every use checks it for null, so without it the grid is still filled, all
	 * current-month states default to Sign, and no row count or dates are reported.
	 */
	private CalendarCallback calenderListener;

	/**
	 * 当前日期
	 */
	public static CustomDate currentDate;
	/**
	 * 今天
	 */
	public static CustomDate todayDate;
	/**
	 * 点击的日期
	 */
	public static CustomDate clickDate;

	public CalendarMonthView(Context context,
							 AttributeSet attrs) {
		super(context, attrs);

	}

	@Override
	protected void init() {
		// Replaces the static date object that every instance shares, so a newly initialised view
		// changes the month the others read.
		currentDate = new CustomDate();
		refresh();
	}

	public CalendarMonthView(Context context, CalendarCallback listener) {
		super(context);
		// Assigned before init so that the first fillDays can already report the row count and
		// dates to the listener.
		this.calenderListener = listener;
		init();
	}

	/**
	 * 刷新界面
	 */
	private void refresh() {
		fillDays(true);
	}

	/**
	 * 填充数据
	 * updateFlag  今天在当前日历第一次展现的时候才会 把clickDate 标为今天的背景
	 */
	private void fillDays(boolean updateFlag) {
		boolean flag = false;
		int currentDay = DateUtil.getCurrentMonthDay(); // 今天是本月第几天
		int lastMonthDays = DateUtil.getMonthDays(currentDate.year, currentDate.month - 1); // 上个月的总天数
		int currentMonthDays = DateUtil.getMonthDays(currentDate.year, currentDate.month); // 本月总天数
		// Used as the grid index of day 1; for example, a value of 3 puts day 1 in column 3 of row
		// 0.
		int firstDayOfWeek = DateUtil.getWeekDayFromDate(currentDate.year, currentDate.month); // 本月的第一天是星期几

		if (DateUtil.isCurrentMonth(currentDate)) { // 是当前日历
			flag = true;
			// refresh always passes true, so today and the selection are set again on every month
			// change that lands on the current month.
			if (updateFlag) {
				todayDate = CustomDate.withDay(currentDate,
						currentDay, 0);
				clickDate = CustomDate.withDay(currentDate,
						currentDay, 0);
			}
		}else {
			if (updateFlag) { // 非今天在本月第一次显示日历的情况
				// In any other month the selection moves to day 1 only when isSelectFirstDay()
				// allows it; otherwise clickDate keeps its old date, and no cell of this month
				// matches it.
				if (isSelectFirstDay()) {
					clickDate = CustomDate.withDay(currentDate, 1, 0); //设置默认选中是第一天
				}
				todayDate = CustomDate.withDay(currentDate, currentDay, 0);
			}
		}
		int day = 0;

		// Walks all 42 positions; day counts the current-month days placed so far. Example: with
		// firstDayOfWeek 3 and 30 days, the month fills positions 3 to 32, and position 32 is in
		// row 4.
		for (int j = 0; j < 6; j++) {
			rows[j] = new Row(j);
			for (int i = 0; i < 7; i++) {
				int position = i + j * 7;
				if (position >= firstDayOfWeek
						&& position < firstDayOfWeek + currentMonthDays) {
					day++;
					if (day == currentMonthDays) {
						// Rows are counted from 1, so in the example above the last day in row 4
						// reports 5 rows.
						int dates = j + 1;
						if (calenderListener != null) {
							calenderListener.changeRowCount(dates);
						}
					}
					CustomDate date = CustomDate.withDay(currentDate, day, i);
					RecordState state = getSignState(date);
					State dayState = State.CURRENT_MONTH_DAY;
					// The selected cell keeps CURRENT_MONTH_DAY even when it is today, and its
					// column is stored in clickDate through setWeek.
					if (date.isSameDate(
				clickDate)) {
						dayState = State.CURRENT_MONTH_DAY;
						clickDate.setWeek(i);
						if (calenderListener != null) {
							calenderListener.clickDate(date);//设置点击日期背景
						}
					}else {
						if (date.isSameDate(todayDate)) {
							todayDate.setWeek(i);
							if (calenderListener != null) {
								calenderListener.showDate(date); //设置今天背景
							}
						}
						// TODAY is set only when the shown month is the current month and the cell
						// is not the selected one; its sign state is then forced to Sign.
						if (flag && day == currentDay) {
							dayState = State.TODAY;
							state = RecordState.Sign;
						}
					}

					fillCell(j, i, date, dayState, state);

				}else if (position < firstDayOfWeek) { // 前一个月
					// Counts back from the end of the previous month. Example: position 0,
					// firstDayOfWeek 3 and a 31-day previous month give 31 - (3 - 0 - 1) = 29. In
					// January the month passed is 0.
					CustomDate date = new CustomDate(currentDate.year, currentDate.month - 1, lastMonthDays - (firstDayOfWeek - position - 1), i);
					fillCell(j, i, date, State.PAST_MONTH_DAY, RecordState.Unkown);
				} else if(position >= firstDayOfWeek + currentMonthDays){ // 下一个月
					// Counts up from 1 after the last day. Example: position 33, firstDayOfWeek 3
					// and 30 days give 33 - 3 - 30 + 1 = 1. In December the month passed is 13.
					CustomDate date = new CustomDate(currentDate.year, currentDate.month+1, position-firstDayOfWeek-currentMonthDays+1, i);
					fillCell(j, i, date, State.NEXT_MONTH_DAY, RecordState.Unkown);
				}
			}
		}

	}

	/**
	 * 获取日期的签到状态，没有结果时默认为 Sign
	 * @param date
	 * @return
	 */
	public RecordState getSignState(CustomDate date) {
		RecordState state = null;
		if (calenderListener != null) {
			state = calenderListener. setSignDateStatus(date);
		}

		// Sign is used both when there is no callback and when the callback returns null.
		return state == null ? RecordState.Sign : state;
	}

	/**
	 * 设置日历视图
	 *
	 * @param year
	 *            年
	 * @param month
	 *            月
	 */
	public void setYearMonth(int year, int month) {
		// Neither value is range-checked; refresh rebuilds the cells, and invalidate asks for a
		// redraw.
		currentDate.year = year;
		currentDate.month = month;
		refresh();
		invalidate();

	}

	/**
	 * 跳到下一个月
	 */
	@Override
	public void nextMonth() {
		// December wraps to January of the next year.
		if (currentDate.month == 12) {
			currentDate.month = 1;
			currentDate.year += 1;
		} else {
			currentDate.month += 1;
		}
		refresh();
		invalidate();
	}

	/**
	 * 跳到上一个月
	 */
	@Override
	public void prevMonth() {
		// January wraps to December of the previous year.
		if (currentDate.month == 1) {
			currentDate.month = 12;
			currentDate.year -= 1;
		} else {
			currentDate.month -= 1;
		}
		refresh();
		invalidate();
	}

	@Override
	public CustomDate getClickDate() {
		return clickDate;
	}


	@Override
	public CalendarCallback getOnCalenderListener() {
		return calenderListener;
	}

	@Override
	public void setOnCalenderListener(CalendarCallback onCalenderListener) {
		this.calenderListener = onCalenderListener;
	}

}
