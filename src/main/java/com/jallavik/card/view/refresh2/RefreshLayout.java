package com.jallavik.card.view.refresh2;

import com.jallavik.card.view.refresh2.listener.OnLoadMoreListener;
import com.jallavik.card.view.refresh2.listener.OnRefreshListener;

/**
 * A layout that refreshes when pulled down and loads more when pulled up at the end.
 */
public interface RefreshLayout {
    void setOnRefreshListener(OnRefreshListener listener);

    void setOnLoadMoreListener(OnLoadMoreListener listener);

    void finishRefresh();

    void finishLoadMore();

    void finishLoadMoreWithNoMoreData();

    void setNoMoreData(boolean noMoreData);

    boolean autoRefresh();

    void setEnableLoadMore(boolean enabled);

    boolean isEnableLoadMore();

    void setEnableNestedScroll(boolean enabled);
}
