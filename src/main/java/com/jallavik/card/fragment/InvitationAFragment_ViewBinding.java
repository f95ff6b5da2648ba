/*
 * ButterKnife view binding for InvitationAFragment: the constructor assigns its required
 * RecyclerView from rv_data, and unbind clears both that field and the held target.
 */
package com.jallavik.card.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jallavik.card.R;

public class InvitationAFragment_ViewBinding<T extends InvitationAFragment> implements Unbinder {
  protected T target;

  public InvitationAFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.rv_data, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails fast here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
