package com.jallavik.card.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * MsgDetailActivity Binder
 * com.jallavik.card.activity.MsgDetailActivity_ViewBinder
 */
public final class MsgDetailActivity_ViewBinder implements ViewBinder<MsgDetailActivity> {

    /**
     * Butter Knife entry point; field binding is delegated to MsgDetailActivity_ViewBinding, returned as
     * the Unbinder.
     */
    @Override
    public Unbinder bind(Finder finder, MsgDetailActivity target, Object source) {
        return new MsgDetailActivity_ViewBinding<>(target, finder, source);
    }

}
