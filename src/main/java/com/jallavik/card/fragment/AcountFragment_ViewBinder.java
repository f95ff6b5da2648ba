/*
 * bind wraps the fragment, finder and source in a new AcountFragment_ViewBinding and returns it as
 * the Unbinder that later releases those bindings.
 */
package com.jallavik.card.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Hands view binding for AcountFragment to AcountFragment_ViewBinding.
 */
public final class AcountFragment_ViewBinder implements ViewBinder<AcountFragment> {
  @Override
  public Unbinder bind(Finder finder, AcountFragment target, Object source) {
    return new AcountFragment_ViewBinding<>(target, finder, source);
  }
}
