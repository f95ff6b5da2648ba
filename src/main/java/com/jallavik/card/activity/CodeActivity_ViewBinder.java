/*
 * Gives Butter Knife a factory that binds CodeActivity's views by building a
 * CodeActivity_ViewBinding.
 */
package com.jallavik.card.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CodeActivity_ViewBinder implements ViewBinder<CodeActivity> {
  @Override
  public Unbinder bind(Finder finder, CodeActivity target, Object source) {
    // Arguments pass through reordered, and the binding object itself is returned as the Unbinder.
    return new CodeActivity_ViewBinding<>(target, finder, source);
  }
}
