// Stand-in for the calendar library's attribute set (com.necer.utils.Attrs): the colours, sizes and
// first-day-of-week setting that the month and week views com.necer.view.* draw with.
package com.necer.utils;

import android.content.Context;
import android.graphics.Color;

public class Attrs {

    // text colour of a day of the shown month
    public int solarTextColor = Color.parseColor("#333333");
    // text colour of a day outside the shown month
    public int otherMonthTextColor = Color.parseColor("#CCCCCC");
    // colour of the circle behind the picked day (its text is drawn black)
    public int selectCircleColor = Color.parseColor("#FFD54F");
    // day text size, circle radius and circle stroke, in pixels
    public float solarTextSize;
    public float selectCircleRadius;
    public float selectCircleStroke;
    // first day of the week: 0 Sunday, 1 Monday
    public int firstDayOfWeek = 0;
    // a day is picked on each page without a tap (the views keep it in isDraw, which nothing reads)
    public boolean isDefaultSelect = false;

    public Attrs(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        solarTextSize = 15 * density;
        selectCircleRadius = 16 * density;
        selectCircleStroke = 1 * density;
    }
}
