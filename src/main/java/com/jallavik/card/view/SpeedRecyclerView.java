/*
 * A RecyclerView that caps fling speed on each axis at 8000 pixels per second in either direction
 * before passing it to the normal fling handling.
 */
package com.jallavik.card.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class SpeedRecyclerView extends RecyclerView {
    public SpeedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpeedRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Keeps the sign, e.g. 12000 becomes 8000, -9500 becomes -8000, and 0 stays 0 through the else
     * branch.
     */
    private int clampFling(int velocity){
        if(velocity > 0){
            return Math.min(velocity,8000);
        }else {
            return Math.max(velocity, -8000);
        }
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        return super.fling(clampFling(velocityX), clampFling(velocityY));
    }
}
