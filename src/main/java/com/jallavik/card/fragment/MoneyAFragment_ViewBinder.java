/*
 * Binds a MoneyAFragment's views by passing target, finder and source to a new
 * MoneyAFragment_ViewBinding, returned as the Unbinder.
 */
package com.jallavik.card.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MoneyAFragment_ViewBinder implements ViewBinder<MoneyAFragment> {
  @Override
  public Unbinder bind(Finder finder, MoneyAFragment target, Object source) {
    return new MoneyAFragment_ViewBinding<>(target, finder, source);
  }
}
