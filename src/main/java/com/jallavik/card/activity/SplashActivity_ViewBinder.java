/*
 * Connects Butter Knife's generic ViewBinder call to SplashActivity_ViewBinding: bind casts the
 * target to SplashActivity, and bindActivity builds the binding and returns it as the Unbinder.
 */
package com.jallavik.card.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SplashActivity_ViewBinder implements ViewBinder {
	public Unbinder bindActivity(final Finder finder, SplashActivity target, Object view) {
		return new SplashActivity_ViewBinding<>(target, finder, view);
	}

	@Override
	public Unbinder bind(final Finder finder, final Object target, Object view) {
		return bindActivity(finder, (SplashActivity) target, view);
	}
}
