/*
 * Butter Knife entry point for MyMoneyActivity: bind builds a MyMoneyActivity_ViewBinding from the
 * target, finder and source, and returns it as the Unbinder.
 */
package com.jallavik.card.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyMoneyActivity_ViewBinder implements ViewBinder<MyMoneyActivity> {
  @Override
  public Unbinder bind(Finder finder, MyMoneyActivity target, Object source) {
    return new MyMoneyActivity_ViewBinding<>(target, finder, source);
  }
}
