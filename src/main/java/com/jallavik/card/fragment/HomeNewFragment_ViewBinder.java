package com.jallavik.card.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Hands view binding for HomeNewFragment to HomeNewFragment_ViewBinding.
 */
public final class HomeNewFragment_ViewBinder implements ViewBinder<HomeNewFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeNewFragment target, Object source) {
    return new HomeNewFragment_ViewBinding<>(target, finder, source);
  }
}
