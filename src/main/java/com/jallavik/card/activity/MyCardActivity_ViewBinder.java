/*
 * Butter Knife entry point for MyCardActivity: bind builds a MyCardActivity_ViewBinding from the
 * target, finder and source, and returns it as the Unbinder.
 */
package com.jallavik.card.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCardActivity_ViewBinder implements ViewBinder<MyCardActivity> {
  @Override
  public Unbinder bind(Finder finder, MyCardActivity target, Object source) {
    return new MyCardActivity_ViewBinding<>(target, finder, source);
  }
}
