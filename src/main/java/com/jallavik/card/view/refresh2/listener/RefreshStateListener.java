package com.jallavik.card.view.refresh2.listener;

/**
 * Tells whether the content is at a position where refresh or load-more may start.
 */
public interface RefreshStateListener {
    void onScrollStateChanged(boolean canRefresh, boolean canLoadMore);
}
