/*
 * Binds an InvitationFragment's views by passing target, finder and source to a new
 * InvitationFragment_ViewBinding, returned as the Unbinder.
 */
package com.jallavik.card.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InvitationFragment_ViewBinder implements ViewBinder<InvitationFragment> {
  @Override
  public Unbinder bind(Finder finder, InvitationFragment target, Object source) {
    return new InvitationFragment_ViewBinding<>(target, finder, source);
  }
}
