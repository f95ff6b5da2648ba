/*
 * Binds a RankAFragment's views by passing target, finder and source to a new
 * RankAFragment_ViewBinding, returned as the Unbinder.
 */
package com.jallavik.card.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RankAFragment_ViewBinder implements ViewBinder<RankAFragment> {
  @Override
  public Unbinder bind(Finder finder, RankAFragment target, Object source) {
    return new RankAFragment_ViewBinding<>(target, finder, source);
  }
}
