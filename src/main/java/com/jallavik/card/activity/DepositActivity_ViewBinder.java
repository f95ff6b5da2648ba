package com.jallavik.card.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife binder that returns a DepositActivity_ViewBinding, which binds the activity's
 * annotated views from the given source.
 */
public final class DepositActivity_ViewBinder implements ViewBinder<DepositActivity> {
  @Override
  public Unbinder bind(Finder finder, DepositActivity target, Object source) {
    return new DepositActivity_ViewBinding<>(target, finder, source);
  }
}
