package com.necer.b;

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

public abstract class a extends View {


    private GestureDetector m = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onDown(MotionEvent event) {
            return true;
        }


        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            for (int i = 0; i < d.size(); i++) {
                if (d.get(i).contains((int) event.getX(), (int) event.getY())) {
                    NDate date = e.get(i);
                    a(date, a);
                    break;
                }
            }
            return true;
        }
    });
    // 日历的属性
    private Attrs h;
    // 起始日期
    protected LocalDate a;

    // 显示的日期
    protected List<NDate> e;
    // 每个日期所在的区域
    protected List<Rect> d;
    // 行数
    private int i;
    protected Paint b;
    protected Paint c;

    // 用于计算偏移的日期
    private LocalDate k;

    private boolean l;

    // 被选中的日期
    private List<LocalDate> j;

    protected List<String> f;
    protected List<String> g;


    public a(Context context, Attrs attrs, LocalDate initialDate) {
        super(context);
        this.h = attrs;
        this.a = initialDate;
        e = a(initialDate, attrs.firstDayOfWeek);
        d = new ArrayList<>();
        i = e.size() / 7;
        b = getPaint();
        c = getPaint();
        f = Util.getSundayFirstWeekdays();
        g = Util.getMondayFirstWeekdays();
    }

    protected abstract List<NDate> a(LocalDate initialDate, int setting);

    protected abstract void a(NDate nDate, LocalDate initialDate);

    public void a(LocalDate pivotDate, List<LocalDate> selectedDates, boolean expanded) {
        this.l = h.isDefaultSelect || expanded;
        this.k = pivotDate;
        this.j = selectedDates;
        invalidate();
    }

    public abstract boolean a(LocalDate localDate, LocalDate currDate);

    /**
     * 返回起始日期
     */
    public LocalDate getInitialDate() {
        return a;
    }

    /**
     * 返回 k 所在行的纵向偏移
     */
    public int getMonthCalendarOffset() {
        int row = e.indexOf(new NDate(k)) / 7;
        int calendarHeight = i == 5 ? getMeasuredHeight() : getMeasuredHeight() / 5 * 4;

        return calendarHeight / 5 * row;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        d.clear();

        for (int i = 0; i < this.i; i++) {
            for (int j = 0; j < 7; j++) {
                Rect rect = a(i, j);
                d.add(rect);
                //第i行的第j个日期
                NDate nDate = e.get(7 * i + j);
                LocalDate localDate = nDate.localDate;


                int cy = rect.centerY();
                int cx = rect.centerX();
                int color;
                String text = localDate.getDayOfMonth() + "";
                if (a(localDate, a)) {
                    //如果此日期可用
                    if (this.j != null && this.j.contains(localDate)) {
                        //如果此日期被选中
                        a(canvas, rect.centerX(), cy);
                        color = Color.BLACK;
                    } else {
                        //如果此日期没有被选中
                        color = h.solarTextColor;

                    }
                } else {
                    //如果此日期不可用
                    color = h.otherMonthTextColor;
                }
                a(canvas, cx, cy, color, text, rect);
            }
        }


    }

    /**
     * 画一个圆
     */
    private void a(Canvas canvas, int startX, int startY) {
        c.setStyle(Paint.Style.FILL_AND_STROKE);
        c.setStrokeWidth(h.selectCircleStroke);
        c.setColor(h.selectCircleColor);
        canvas.drawCircle(startX, startY, h.selectCircleRadius, c);
    }

    /**
     * 画text
     */
    private void a(Canvas canvas, int cx, int cy, int color, String text, Rect rect) {
        b.setColor(color);
        b.setTextSize(h.solarTextSize);
        //拿到画笔的字体度量
        Paint.FontMetrics fontMetrics = b.getFontMetrics();
        float top = fontMetrics.top;
        float bottom = fontMetrics.bottom;
        int baseLineY = (int) (rect.centerY() - top / 2 - bottom / 2);
        canvas.drawText(text, cx, baseLineY, b);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return m.onTouchEvent(event);

    }

    /**
     * 获取第几行，第几列的Rect
     */
    private Rect a(int i, int j) {


        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        Rect rect;
        if (this.i == 5 || this.i == 1) {
            int itemHeight = height / this.i;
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
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }


}
