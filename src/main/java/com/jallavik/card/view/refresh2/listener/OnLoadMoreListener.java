package com.jallavik.card.view.refresh2.listener;

import com.jallavik.card.view.refresh2.RefreshLayout;

/**
 * Called when the content, scrolled to its end, is pulled up past the threshold.
 */
public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
