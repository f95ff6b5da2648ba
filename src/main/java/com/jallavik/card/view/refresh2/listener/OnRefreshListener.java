package com.jallavik.card.view.refresh2.listener;

import com.jallavik.card.view.refresh2.RefreshLayout;

/**
 * Called when the layout starts refreshing, by a pull past the threshold or by autoRefresh.
 */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
