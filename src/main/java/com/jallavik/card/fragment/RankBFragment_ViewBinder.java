package com.jallavik.card.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds RankBFragment views through the generated RankBFragment_ViewBinding; the cast requires the
 * target to be a RankBFragment.
 */
public final class RankBFragment_ViewBinder implements ViewBinder {
  public Unbinder createBinding(Finder finder, RankBFragment target, Object source) {
    return new RankBFragment_ViewBinding<>(target, finder, source);
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    // Any other target type throws ClassCastException here.
    return createBinding(finder, (RankBFragment)target, source);
  }
}
