package com.jallavik.card.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds RankFragment views through the generated RankFragment_ViewBinding; the cast requires the target
 * to be a RankFragment.
 */
public final class RankFragment_ViewBinder implements ViewBinder {
  public Unbinder createBinding(Finder finder, RankFragment target, Object source) {
    return new RankFragment_ViewBinding<>(target, finder, source);
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    // Any other target type throws ClassCastException here.
    return createBinding(finder, (RankFragment)target, source);
  }
}
