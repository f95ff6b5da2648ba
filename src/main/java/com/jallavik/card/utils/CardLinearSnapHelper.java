/*
 * Extends LinearSnapHelper with a public flag: while disabled is true, the snap distance is always
 * zero, so no snap scroll happens; otherwise the parent's calculation applies.
 */
package com.jallavik.card.utils;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CardLinearSnapHelper extends LinearSnapHelper {
    public boolean disabled = false;
    @Override
    public int[] calculateDistanceToFinalSnap(
            @NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {

        if (disabled)
            return new int[]{0,0};

        return super.calculateDistanceToFinalSnap(layoutManager, targetView);
    }
}
