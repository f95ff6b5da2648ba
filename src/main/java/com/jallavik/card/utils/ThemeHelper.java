package com.jallavik.card.utils;

import android.content.Context;

import com.jallavik.card.R;

public class ThemeHelper {

    /**
     * Adds the app theme's attributes, such as colorPrimary, to the context's theme where it
     * lacks them; attributes it already has are kept.
     */
    public static void applyTheme(Context context) {
        context.getTheme().applyStyle(R.style.AppTheme, false);
    }
}
