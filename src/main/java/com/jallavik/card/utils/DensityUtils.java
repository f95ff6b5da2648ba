package com.jallavik.card.utils;

import android.content.res.Resources;

public class DensityUtils {

    /**
     * dp to pixels at the display's density, rounded: 10dp at density 3 gives 30.
     */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
