/*
 * Connects a refresh host inside a CoordinatorLayout to the AppBarLayouts among that layout's
 * direct children. It first turns off the refresh layout's nested scrolling. It then adds an
 * offset listener to each AppBarLayout. On each offset change, the listener tells the state
 * listener whether the bar is fully expanded, and whether loading more is enabled while the bar is
 * fully collapsed.
 */
package com.jallavik.card.utils;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.view.ViewGroup;

import com.jallavik.card.view.refresh2.RefreshHost;
import com.jallavik.card.view.refresh2.RefreshLayout;
import com.jallavik.card.view.refresh2.listener.RefreshStateListener;

/**
 * 滚动帮助类<br>
 * 1. CoordinatorLayout下滚动问题<br>
 */
public class CoordinatorScrollHelper {

    /**
     * 绑定AppBarLayout滚动监听，同步RefreshLayout滚动状态及当前滚动到顶部
     *
     * @param coordinatorLayout CoordinatorLayout
     * @param refreshHost 刷新Host
     * @param listener 状态监听
     */
    public static void bindAppBarSync(View coordinatorLayout, RefreshHost refreshHost, final RefreshStateListener listener) {
        try {
            // Does nothing for other parent types, and any throwable from the host or binding is
            // swallowed so the caller carries on.
            if (coordinatorLayout instanceof CoordinatorLayout) {
                refreshHost.getRefreshLayout().setEnableNestedScroll(false);
                bindAppBarLayouts((ViewGroup) coordinatorLayout, refreshHost.getRefreshLayout(), listener);
            }
        } catch (Throwable e) {
        }
    }

    private static void bindAppBarLayouts(ViewGroup group, final RefreshLayout refreshLayout, final RefreshStateListener listener) {
        // Only direct children are scanned, last to first; an AppBarLayout nested deeper gets no
        // listener.
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View view = group.getChildAt(i);
            if (view instanceof AppBarLayout) {
                ((AppBarLayout) view).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                        // Offset is 0 when expanded and -totalScrollRange when collapsed: with
                        // range 300, offset -300 gives 300 - 300 = 0, so the second flag follows
                        // isEnableLoadMore; offset -100 makes both flags false.
                        listener.onScrollStateChanged(offset >= 0, refreshLayout.isEnableLoadMore() && appBarLayout.getTotalScrollRange() + offset <= 0);
                    }
                });
            }
        }
    }
}
