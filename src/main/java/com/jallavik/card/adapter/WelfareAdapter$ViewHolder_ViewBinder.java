/*
 * Binds the view fields of a WelfareAdapter.ViewHolder by handing the target, finder and source to
 * a new WelfareAdapter$ViewHolder_ViewBinding, which is returned as the Unbinder.
 */
package com.jallavik.card.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WelfareAdapter$ViewHolder_ViewBinder
  implements ViewBinder<com.jallavik.card.adapter.WelfareAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, WelfareAdapter.ViewHolder target, Object source) {
    return new com.jallavik.card.adapter.WelfareAdapter$ViewHolder_ViewBinding<WelfareAdapter.ViewHolder>(target, finder, source);
  }
}
