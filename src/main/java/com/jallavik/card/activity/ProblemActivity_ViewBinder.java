/*
 * Butter Knife entry point for ProblemActivity: bind builds a ProblemActivity_ViewBinding from the
 * target, finder and source, and returns it as the Unbinder.
 */
package com.jallavik.card.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProblemActivity_ViewBinder implements ViewBinder<ProblemActivity> {
  @Override
  public Unbinder bind(Finder finder, ProblemActivity target, Object source) {
    return new ProblemActivity_ViewBinding<>(target, finder, source);
  }
}
