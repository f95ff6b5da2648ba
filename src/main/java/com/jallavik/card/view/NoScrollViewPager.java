/*
 * A ViewPager whose swipe paging can be switched off, and is off by default. While noScroll is
 * true, both touch hooks return false, so swipes are neither intercepted nor handled, yet
 * setCurrentItem still changes pages from code.
 */
package com.jallavik.card.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Function Desc:不可左右滑动的ViewPager
 */
public class NoScrollViewPager extends ViewPager {

    private boolean noScroll = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes effect on the next touch event; false restores normal ViewPager swiping.
     */
    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    //重写onInterceptTouchEvent，表示滑动事件是否拦截
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //设置为不可滑动
        if (noScroll) return false;
        else return super.onInterceptTouchEvent(ev);
    }

    //重写onTouchEvent，不可滑动时直接return false，不处理该事件
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        //设置为不可滑动
        if (noScroll) return false;
        else return super.onTouchEvent(ev);
    }
}
