/*
 * Makes a ViewPager over a small fixed array of views look endless: getCount reports
 * Integer.MAX_VALUE, and the page position modulo the array length picks the view, so far-apart
 * pages reuse the same views. destroyItem removes nothing; instead, instantiateItem detaches a
 * view from its current parent before adding it again.
 */
package com.jallavik.card.view.calendar.calendar;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

public class CalendarViewPagerAdapter<V extends View> extends PagerAdapter {
	private V[] views;

	public CalendarViewPagerAdapter(V[] views) {
		this.views = views;
	}

	@Override
	public void startUpdate(View container) {
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public int getCount() {
		return Integer.MAX_VALUE;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		V v = views[position % views.length];
		// A reused view may still be attached from an earlier position, and adding a child that
		// already has a parent throws IllegalStateException.
		if (v.getParent() != null) {
			((ViewGroup)v.getParent()).removeView(v);
		}
		((ViewPager) container).addView(v, 0);
		return v;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
	}

	/**
	 * 来判断页面是否是由instantiateItem（）函数所返回的对象。
	 */
	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the view itself, so the key and the page are the same object.
		return view == object;
	}

	@Override
	public Parcelable saveState() {
		return null;
	}


	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
}
