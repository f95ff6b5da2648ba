// Stand-in for the calendar library's paging calendar (com.necer.calendar.BaseCalendar): a
// ViewPager of the month views com.necer.view.MonthView, or of the week views com.necer.view.WeekView,
// around the picked day; it reports the shown and the picked day through OnCalendarChangedListener.
package com.necer.calendar;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.necer.entity.NDate;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnClickMonthViewListener;
import com.necer.listener.OnClickWeekViewListener;
import com.necer.utils.Attrs;
import com.necer.utils.Util;
import com.necer.view.BaseCalendarView;
import com.necer.view.MonthView;
import com.necer.view.WeekView;

import java.util.Collections;

import org.joda.time.LocalDate;

public abstract class BaseCalendar extends ViewPager implements OnClickMonthViewListener, OnClickWeekViewListener {

    // pages on each side of the one shown first
    private static final int CENTER = 600;

    protected Attrs attrs;
    // one week a page instead of one month
    protected boolean week;
    // the picked day; paging moves it onto the new page
    protected LocalDate selected = new LocalDate();
    // the page at CENTER shows the month or week of this day
    private LocalDate anchor;
    protected OnCalendarChangedListener listener;
    private final int rowHeight;

    public BaseCalendar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        attrs = new Attrs(context);
        rowHeight = (int) (48 * context.getResources().getDisplayMetrics().density);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                LocalDate page = pageDate(position);
                if (!onPage(selected, position)) {
                    selected = week ? Util.getWeekCalendar(page, attrs.firstDayOfWeek).get(Util.getWeekCalendar(selected, attrs.firstDayOfWeek).indexOf(new NDate(selected))).localDate
                            : page.withDayOfMonth(Math.min(selected.getDayOfMonth(), page.dayOfMonth().getMaximumValue()));
                }
                redraw();
                if (listener != null) listener.onCalendarDateChanged(new NDate(selected));
            }
        });
        show(false);
    }

    /** Pages months, or weeks when week is true, starting at the picked day. */
    protected void show(boolean week) {
        this.week = week;
        anchor = selected;
        setAdapter(new Pages());
        setCurrentItem(CENTER, false);
        requestLayout();
    }

    /** Reports the shown day at once and every later change of the shown or picked day. */
    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.listener = listener;
        listener.onCalendarDateChanged(new NDate(selected));
    }

    public void toLastPager() {
        setCurrentItem(getCurrentItem() - 1, true);
    }

    public void toNextPager() {
        setCurrentItem(getCurrentItem() + 1, true);
    }

    // a day of the shown month
    @Override
    public void onClickCurrentMonth(NDate date) {
        pick(date, 0);
    }

    // a day of the shown week
    @Override
    public void onClickCurrentWeek(NDate date) {
        pick(date, 0);
    }

    // a day of the month before
    @Override
    public void onClickLastMonth(NDate date) {
        pick(date, -1);
    }

    // a day of the month after
    @Override
    public void onClickNextMonth(NDate date) {
        pick(date, 1);
    }

    private void pick(NDate date, int pages) {
        selected = date.localDate;
        if (pages != 0) setCurrentItem(getCurrentItem() + pages, true);
        redraw();
        if (listener != null) listener.onClickDate(date);
    }

    private LocalDate pageDate(int position) {
        return week ? anchor.plusWeeks(position - CENTER) : anchor.withDayOfMonth(1).plusMonths(position - CENTER);
    }

    private boolean onPage(LocalDate date, int position) {
        return week ? Util.getWeekCalendar(pageDate(position), attrs.firstDayOfWeek).contains(new NDate(date)) : Util.isEqualsMonth(date, pageDate(position));
    }

    private void redraw() {
        for (int k = 0; k < getChildCount(); k++) {
            ((BaseCalendarView) getChildAt(k)).setSelectDates(selected, Collections.singletonList(selected), !week);
        }
    }

    // a month page is five rows high (the views fit a sixth row into them), a week page one
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(rowHeight * (week ? 1 : 5), MeasureSpec.EXACTLY));
    }

    private class Pages extends PagerAdapter {

        @Override
        public int getCount() {
            return 2 * CENTER + 1;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            BaseCalendarView view = week ? new WeekView(getContext(), attrs, pageDate(position), BaseCalendar.this)
                    : new MonthView(getContext(), attrs, pageDate(position), BaseCalendar.this);
            view.setSelectDates(selected, Collections.singletonList(selected), !week);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
