/*
 * Binds an InvitationBFragment's views by handing target, finder and source to a new
 * InvitationBFragment_ViewBinding, which is returned as the Unbinder.
 */
package com.jallavik.card.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InvitationBFragment_ViewBinder implements ViewBinder<InvitationBFragment> {
  @Override
  public Unbinder bind(Finder finder, InvitationBFragment target, Object source) {
    return new InvitationBFragment_ViewBinding<>(target, finder, source);
  }
}
