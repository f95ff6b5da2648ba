/*
 * Connects Butter Knife to InvestmentDetailActivity: bind passes the activity, finder and source
 * to InvestmentDetailActivity_ViewBinding, which is returned as the Unbinder that releases the
 * bindings.
 */
package com.jallavik.card.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * InvestmentDetailActivity Binder
 * com.jallavik.card.activity.InvestmentDetailActivity_ViewBinder
 */
public final class InvestmentDetailActivity_ViewBinder implements ViewBinder<InvestmentDetailActivity> {

    @Override
    public Unbinder bind(Finder finder, InvestmentDetailActivity target, Object source) {
        return new InvestmentDetailActivity_ViewBinding<>(target, finder, source);
    }

}
