/*
 * Loads one bold serif font from the app's assets and caches it in a static field. It then pushes
 * that font through an activity's view tree, recursing from the decor view down to every TextView,
 * including subclasses.
 */
package com.jallavik.card.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The app's title font, from assets/fonts.
 */
public class FontUtils {

    private static final String FONT_PATH = "fonts/DejaVuSerifCondensed-Bold.ttf";
    private static Typeface typeface;

    /**
     * The font is read once and shared.
     */
    public static Typeface getTypeface(Context context) {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), FONT_PATH);
        }
        return typeface;
    }

    /**
     * Sets the font on every text view of the activity's screen, keeping each one's style.
     */
    public static void applyFont(Context context) {
        // A context that is not an activity has no window here, so the call does nothing.
        if (context instanceof Activity) {
            applyFont(((Activity) context).getWindow().getDecorView(), getTypeface(context));
        }
    }

    private static void applyFont(View view, Typeface font) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            Typeface current = textView.getTypeface();
            // A view with no typeface yet gets NORMAL. Otherwise its own bold or italic style is
            // carried over, so a bold label stays bold in the new font.
            textView.setTypeface(font, current == null ? Typeface.NORMAL : current.getStyle());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyFont(group.getChildAt(i), font);
            }
        }
    }
}
