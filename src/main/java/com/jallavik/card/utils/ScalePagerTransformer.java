/*
 * Scales each ViewPager page down as it moves off center, to no less than 0.85. It shifts each
 * side page horizontally toward the center and fades it from full opacity at center to 0.5 at the
 * smallest scale.
 */
package com.jallavik.card.utils;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ScalePagerTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if(position<-1 && position>1)
            return;
        float pageHeight = page.getHeight();
        float pageWidth = page.getWidth();
        // Scale falls linearly with distance from center: position 0 gives 1, 0.1 gives 0.9, and
        // 0.5 or beyond stays at the floor of 0.85.
        float scale = Math.max(0.85f, 1 - Math.abs(position));
        float vMargin = pageHeight * (1 - scale) / 2;
        float hMargin = pageWidth * (1 - scale) / 2;

        page.setPivotY(0.5f * pageHeight);
        page.setPivotX(0.5f * pageWidth);

        if (position < 0) {
            // With width 1000, height 1600 and scale 0.9, hMargin is 50 and vMargin 80, so a left
            // page moves right by 50 - 40 = 10 and a right page moves left by 10.
            page.setTranslationX(hMargin - vMargin / 2);
        } else {
            page.setTranslationX(-hMargin + vMargin / 2);
        }

        page.setScaleX(scale);
        page.setScaleY(scale);

        // Maps scale 0.85..1 onto alpha 0.5..1, e.g. scale 0.9 gives 0.5 + (0.05 / 0.15) * 0.5 ≈
        // 0.67.
        page.setAlpha(0.5f + (scale - 0.85f) / (1 - 0.85f) * (1 - 0.5f));


    }

}
