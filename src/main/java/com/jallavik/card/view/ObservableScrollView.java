/*
 * A ScrollView that reports each scroll position change to a single optional listener, after the
 * ScrollView has handled the change itself. The listener receives the view plus new and old
 * offsets.
 */
package com.jallavik.card.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Function Desc:scrollView 的整体滑动数据
 */
public class ObservableScrollView extends ScrollView {
    private ScrollListener scrollListener = null;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if(scrollListener!=null){
            scrollListener.onScrollChanged(this,x,y,oldx,oldy);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the notifications.
     */
    public void setScrollViewListener(ScrollListener listener){
        this.scrollListener=listener;
    }

    public interface ScrollListener{
        void onScrollChanged(ObservableScrollView scrollView,int x,int y,int oldx,int oldy);
    }
}
