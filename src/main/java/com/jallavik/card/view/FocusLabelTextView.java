package com.jallavik.card.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A one-line label whose text scrolls as a marquee without end. A marquee only runs while its
 * view is focused, so this view always reports focus.
 */
public class FocusLabelTextView extends TextView {

    public FocusLabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
