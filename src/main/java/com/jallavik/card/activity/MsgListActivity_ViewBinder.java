/*
 * Butter Knife entry point for MsgListActivity: bind builds a MsgListActivity_ViewBinding from the
 * target, finder and source, and returns it as the Unbinder.
 */
package com.jallavik.card.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MsgListActivity_ViewBinder implements ViewBinder<MsgListActivity> {
  @Override
  public Unbinder bind(Finder finder, MsgListActivity target, Object source) {
    return new MsgListActivity_ViewBinding<>(target, finder, source);
  }
}
