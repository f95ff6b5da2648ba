// Stand-in for the calendar library's attribute set (com.necer.utils.a): the colours, sizes and
// first-day-of-week setting that the month and week views com.necer.b.* draw with.
package com.necer.utils;

import android.content.Context;
import android.graphics.Color;

public class a {

    // text colour of a day of the shown month
    public int a = Color.parseColor("#333333");
    // text colour of a day outside the shown month
    public int g = Color.parseColor("#CCCCCC");
    // colour of the circle behind the picked day (its text is drawn black)
    public int h = Color.parseColor("#FFD54F");
    // day text size, circle radius and circle stroke, in pixels
    public float i;
    public float l;
    public float s;
    // first day of the week: 0 Sunday, 1 Monday
    public int t = 0;
    // always drawn as the full month
    public boolean G = false;

    public a(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        i = 15 * density;
        l = 16 * density;
        s = 1 * density;
    }
}
