package com.jallavik.card.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * MonthActivity Binder
 * com.jallavik.card.activity.MonthActivity_ViewBinder
 */
public final class MonthActivity_ViewBinder implements ViewBinder<MonthActivity> {

    /**
     * Butter Knife entry point; field binding is delegated to MonthActivity_ViewBinding, returned as the
     * Unbinder.
     */
    @Override
    public Unbinder bind(Finder finder, MonthActivity target, Object source) {
        return new MonthActivity_ViewBinding<>(target, finder, source);
    }

}
