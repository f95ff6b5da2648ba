package com.jallavik.card.view.refresh2;

/**
 * A screen that holds a refresh layout.
 */
public interface RefreshHost {
    RefreshLayout getRefreshLayout();
}
