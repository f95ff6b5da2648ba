/*
 * Draws a grid of day numbers, seven to a row, for the dates a subclass builds from an initial
 * date, and reports taps on a cell. The constructor fixes the date list and row count; onDraw lays
 * out one Rect per date into mRectList, which the tap handler then searches, so taps do nothing
 * before the first draw. Subclasses supply the dates, decide which belong to the shown month or
 * week, and handle the tapped date; setSelectDates feeds the selected dates and the pivot used for
 * row offsets.
 */
package com.necer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.necer.entity.NDate;
import com.necer.utils.Attrs;
import com.necer.utils.Util;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

public abstract class BaseCalendarView extends View {


    private GestureDetector mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onDown(MotionEvent event) {
            // Claiming the down keeps the rest of the gesture coming, since onTouchEvent returns
            // the detector's answer.
            return true;
        }


        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            // mRectList and mDateList share indices in row-major order, so the hit cell's index
            // picks its date; the first match wins.
            for (int i = 0; i < mRectList.size(); i++) {
                if (mRectList.get(i).contains((int) event.getX(), (int) event.getY())) {
                    NDate date = mDateList.get(i);
                    onClick(date, mInitialDate);
                    break;
                }
            }
            return true;
        }
    });
    // 日历的属性
    private Attrs mAttrs;
    // 起始日期
    protected LocalDate mInitialDate;

    // 显示的日期
    protected List<NDate> mDateList;
    // 每个日期所在的区域
    protected List<Rect> mRectList;
    // 行数
    private int mLineNum;
    protected Paint mTextPaint;
    protected Paint mCirclePaint;

    // 用于计算偏移的日期
    private LocalDate mPivotDate;

    private boolean isDraw;

    // 被选中的日期
    private List<LocalDate> mSelectDateList;

    protected List<String> mSundayFirstWeekdays;
    protected List<String> mMondayFirstWeekdays;


    public BaseCalendarView(Context context, Attrs attrs, LocalDate initialDate) {
        super(context);
        this.mAttrs = attrs;
        this.mInitialDate = initialDate;
        mDateList = getNCalendar(initialDate, attrs.firstDayOfWeek);
        mRectList = new ArrayList<>();
        // Rows in the grid: 35 dates give 5, 7 give 1.
        mLineNum = mDateList.size() / 7;
        mTextPaint = getPaint();
        mCirclePaint = getPaint();
        mSundayFirstWeekdays = Util.getSundayFirstWeekdays();
        mMondayFirstWeekdays = Util.getMondayFirstWeekdays();
    }

    protected abstract List<NDate> getNCalendar(LocalDate initialDate, int setting);

    protected abstract void onClick(NDate nDate, LocalDate initialDate);

    /**
     * Only stores and redraws; onDraw tests each in-range date against the selected list.
     */
    public void setSelectDates(LocalDate pivotDate, List<LocalDate> selectedDates, boolean expanded) {
        this.isDraw = mAttrs.isDefaultSelect || expanded;
        this.mPivotDate = pivotDate;
        this.mSelectDateList = selectedDates;
        invalidate();
    }

    public abstract boolean isEqualsMonthOrWeek(LocalDate localDate, LocalDate currDate);

    /**
     * 返回起始日期
     */
    public LocalDate getInitialDate() {
        return mInitialDate;
    }

    /**
     * 返回 mPivotDate 所在行的纵向偏移
     */
    public int getMonthCalendarOffset() {
        // Row of the pivot is its index divided by 7; an index of -1 gives row 0. Each row counts
        // as a fifth of a five-row grid: 500 px with 5 rows gives 100 per row, so row 3 is 300;
        // with 6 rows the grid counts as 400, so 80 per row and row 3 is 240.
        int row = mDateList.indexOf(new NDate(mPivotDate)) / 7;
        int calendarHeight = mLineNum == 5 ? getMeasuredHeight() : getMeasuredHeight() / 5 * 4;

        return calendarHeight / 5 * row;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt on every draw so tap areas follow the current size.
        mRectList.clear();

        for (int i = 0; i < mLineNum; i++) {
            for (int j = 0; j < 7; j++) {
                Rect rect = getRect(i, j);
                mRectList.add(rect);
                //第i行的第j个日期
                NDate nDate = mDateList.get(7 * i + j);
                LocalDate localDate = nDate.localDate;


                int cy = rect.centerY();
                int cx = rect.centerX();
                int color;
                String text = localDate.getDayOfMonth() + "";
                // Dates outside the shown month or week take otherMonthTextColor; inside, a
                // selected date gets a circle under black text and the rest solarTextColor.
                if (isEqualsMonthOrWeek(localDate, mInitialDate)) {
                    //如果此日期可用
                    if (mSelectDateList != null && mSelectDateList.contains(localDate)) {
                        //如果此日期被选中
                        drawSelectCircle(canvas, rect.centerX(), cy);
                        color = Color.BLACK;
                    } else {
                        //如果此日期没有被选中
                        color = mAttrs.solarTextColor;

                    }
                } else {
                    //如果此日期不可用
                    color = mAttrs.otherMonthTextColor;
                }
                drawDayText(canvas, cx, cy, color, text, rect);
            }
        }


    }

    /**
     * 画一个圆
     */
    private void drawSelectCircle(Canvas canvas, int startX, int startY) {
        mCirclePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mCirclePaint.setStrokeWidth(mAttrs.selectCircleStroke);
        mCirclePaint.setColor(mAttrs.selectCircleColor);
        canvas.drawCircle(startX, startY, mAttrs.selectCircleRadius, mCirclePaint);
    }

    /**
     * 画text
     */
    private void drawDayText(Canvas canvas, int cx, int cy, int color, String text, Rect rect) {
        mTextPaint.setColor(color);
        mTextPaint.setTextSize(mAttrs.solarTextSize);
        //拿到画笔的字体度量
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        float top = fontMetrics.top;
        float bottom = fontMetrics.bottom;
        // Shifts the baseline so the glyph box centres on the cell: top is negative and bottom
        // positive, so with top -30, bottom 8 and centre 100 the baseline is 111.
        int baseLineY = (int) (rect.centerY() - top / 2 - bottom / 2);
        canvas.drawText(text, cx, baseLineY, mTextPaint);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);

    }

    /**
     * 获取第几行，第几列的Rect
     */
    private Rect getRect(int i, int j) {


        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        Rect rect;
        // Five rows, or a single week row, split the height evenly. Any other count uses rows four
        // fifths as tall as in a five-row grid, offset by half the leftover: height 500 gives rows
        // of 80 starting at 10, so six rows cover 10 to 490.
        if (mLineNum == 5 || mLineNum == 1) {
            int itemHeight = height / mLineNum;
            // Each column is width / 7 wide, its left edge at j * width / 7.
            rect = new Rect(j * width / 7, i * itemHeight, width / 7 + j * width / 7, i * itemHeight + itemHeight);
        } else {
            int itemHeight = height / 5;
            itemHeight = itemHeight * 4 / 5;
            int topY = (height / 5 - itemHeight) / 2;
            rect = new Rect(j * width / 7, i * itemHeight + topY, width / 7 + j * width / 7, i * itemHeight + topY + itemHeight);
        }
        return rect;
    }

    private Paint getPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // Centred alignment makes drawText's x the middle of the text, which is why cells pass
        // their centre x.
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }


}
