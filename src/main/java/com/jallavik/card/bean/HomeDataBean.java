package com.jallavik.card.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Wraps a HomeCardBean and an optional SecondCardBean as one row for the multi-type list adapter.
 */
public class HomeDataBean implements MultiItemEntity {
    public HomeCardBean homeCardBean;
    public SecondCardBean secondCardBean;

    public HomeDataBean(HomeCardBean homeCardBean, SecondCardBean secondCardBean) {
        this.homeCardBean = homeCardBean;
        this.secondCardBean = secondCardBean;
    }

    @Override
    public int getItemType() {
        // Only secondCardBean decides the type: a null secondCardBean gives type 0, and a non-null
        // one gives type 1.
        return secondCardBean == null ? 0 : 1;
    }
}
