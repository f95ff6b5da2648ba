package com.jallavik.card.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jallavik.card.R;

import ezy.ui.layout.LoadingLayout;

/**
 * Binds WithdrawListActivity's title, back button, list and loading layout, and nulls them again
 * on unbind.
 */
public class WithdrawListActivity_ViewBinding<T extends WithdrawListActivity> implements Unbinder {
  protected T target;

  public WithdrawListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_back = finder.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.view = finder.findRequiredViewAsType(source, R.id.view, "field 'view'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.ll_back = null;
    target.recyclerView = null;
    target.view = null;

    // Cleared last, so the check above catches a repeated call.
    this.target = null;
  }
}
