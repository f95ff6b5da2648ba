/*
 * Turns ViewPager page selections into month steps. onPageSelected first compares the new position
 * with the last one to set a direction, then applies it by calling nextMonth or prevMonth on the
 * view at that position modulo the array length. The direction is cleared after each use, so every
 * selection moves the month by at most one step.
 */
package com.jallavik.card.view.calendar.calendar;

import android.support.v4.view.ViewPager;

public class CalendarViewPagerListener implements ViewPager.OnPageChangeListener {
	/**
	 * Starts at 0, so the first selected position above 0 counts as a move to the right.
	 */
	int lastPage;
	/**
	 * 日历滑动类型
	 */
	private SlideDirection direction;

	/**
	 * 所有日历的视图集合
	 */
	private CalendarView[] calendarViews;

	public CalendarViewPagerListener(CalendarView[] calendarViews) {
		this.calendarViews = calendarViews;
	}

	/**
	 * 日历滑动类型
	 */
	enum SlideDirection {
		RIGHT, LEFT, NO_SILDE;
	};
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageSelected(int position) {
		updateDirection(position);
		applySlide(position);
	}

	/**
	 * 按滑动方向切换当前页日历的月份
	 *
	 * @param position
	 */
	private void applySlide(int position) {
		// Uses the same modulo mapping as CalendarViewPagerAdapter, so the view changed here is
		// the view shown at that page.
		CalendarView v = calendarViews[position % calendarViews.length];
		if (direction == SlideDirection.RIGHT) { // 页码增大，显示下一个月
			v.nextMonth();
		} else if (direction == SlideDirection.LEFT) { // 页码减小，显示上一个月
			v.prevMonth();
		}
		// updateDirection leaves direction unchanged when the position equals lastPage, so this
		// reset is what keeps a repeated position from stepping the month again.
		direction = SlideDirection.NO_SILDE;
	}

	/**
	 * 根据新页码和上一次页码判断滑动方向
	 *
	 * @param position
	 */
	private void updateDirection(int position) {
		if (position > lastPage) {
			direction = SlideDirection.RIGHT;
		} else if (position < lastPage) {
			direction = SlideDirection.LEFT;
		}
		lastPage = position;

	}

}
