/*
 * Implements ButterKnife's ViewBinder for HomeActivity: bind casts the target and returns a new
 * HomeActivity_ViewBinding, which serves as the Unbinder.
 */
package com.jallavik.card.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeActivity_ViewBinder implements ViewBinder {
  public Unbinder bindHomeActivity(Finder finder, HomeActivity target, Object source) {
    return new HomeActivity_ViewBinding<HomeActivity>(target, finder, source);
  }

  @java.lang.Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindHomeActivity(finder, (HomeActivity) target, source);
  }
}
