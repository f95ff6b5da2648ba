/*
 * Binds the deposit screen's list, title, back control, loading layout, date row with year, month
 * and day labels, and submit image into the activity's fields, then clears them all on unbind. The
 * binder holds the activity from construction until unbind, which can run only once.
 */
package com.jallavik.card.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jallavik.card.R;

import ezy.ui.layout.LoadingLayout;

public class DepositActivity_ViewBinding<T extends DepositActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required. A missing id or a wrong view type throws and leaves the later fields
   * unset.
   */
  public DepositActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_back = finder.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The field named view must be a LoadingLayout in the layout.
    target.view = finder.findRequiredViewAsType(source, R.id.view, "field 'view'", LoadingLayout.class);
    target.ll_date = finder.findRequiredViewAsType(source, R.id.ll_date, "field 'll_date'", LinearLayout.class);
    target.tv_year = finder.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
    target.tv_month = finder.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.tv_day = finder.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.iv_submit = finder.findRequiredViewAsType(source, R.id.iv_submit, "field 'iv_submit'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws because target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.ll_back = null;
    target.tv_title = null;
    target.view = null;
    target.ll_date = null;
    target.tv_year = null;
    target.tv_month = null;
    target.tv_day = null;
    target.iv_submit = null;

    // The activity is released only after every one of its fields is cleared.
    this.target = null;
  }
}
