package com.jallavik.card.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.itheima.roundedimageview.RoundedImageView;
import com.jallavik.card.utils.DensityUtils;

/**
 * Round avatar with a 2dp border, white until setBorderColor gives another colour.
 */
public class MultiImageView extends RoundedImageView {

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOval(true);
        setBorderWidth(DensityUtils.dp2px(2.0F));
        setBorderColor(Color.WHITE);
    }
}
