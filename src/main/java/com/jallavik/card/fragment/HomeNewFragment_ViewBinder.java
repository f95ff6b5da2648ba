package com.jallavik.card.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Hands view binding for HomeNewFragment to HomeNewFragmentBinding.
 */
public final class HomeNewFragment_ViewBinder implements ViewBinder<HomeNewFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeNewFragment target, Object source) {
    return new HomeNewFragmentBinding<>(target, finder, source);
  }
}
