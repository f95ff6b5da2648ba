/*
 * Item decoration that adds a 5dp left inset to items in the first column of a grid with spanCount
 * columns, e.g. with spanCount 3 positions 0, 3 and 6.
 */
package com.jallavik.card.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jallavik.card.utils.DensityUtils;

public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;

    public RecyclerItemDecoration(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int pos = parent.getChildAdapterPosition(view);//pos位置

        // A spanCount of 0 makes the modulo throw; a position of -1 gives a nonzero remainder and
        // so no inset.
        outRect.left = pos % spanCount == 0 ? DensityUtils.dp2px(5.0F) : 0;
    }
}
