package com.jallavik.card.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * LoginActivity Binder
 * com.jallavik.card.activity.LoginActivity_ViewBinder
 */
public final class LoginActivity_ViewBinder implements ViewBinder<LoginActivity> {

    /**
     * Butter Knife entry point; binding is delegated to LoginActivity_ViewBinding, returned as the
     * Unbinder.
     */
    @Override
    public Unbinder bind(Finder finder, LoginActivity target, Object source) {
        return new LoginActivity_ViewBinding<>(target, finder, source);
    }

}
