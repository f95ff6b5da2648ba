/*
 * Binds a MoneyBFragment's views by passing target, finder and source to a new
 * MoneyBFragment_ViewBinding, returned as the Unbinder.
 */
package com.jallavik.card.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MoneyBFragment_ViewBinder implements ViewBinder<MoneyBFragment> {
  @Override
  public Unbinder bind(Finder finder, MoneyBFragment target, Object source) {
    return new MoneyBFragment_ViewBinding<>(target, finder, source);
  }
}
