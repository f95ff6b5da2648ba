/*
 * Fills the activity's mainTabBar field from source as a NavigateTabBar on construction, then
 * nulls that field and the held activity on unbind.
 */
package com.jallavik.card;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jallavik.card.view.NavigateTabBar;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  public MainActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mainTabBar = finder.findRequiredViewAsType(source, R.id.mainTabBar, "field 'mainTabBar'", NavigateTabBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Target is nulled at the end, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainTabBar = null;

    this.target = null;
  }
}
