package com.jallavik.card.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jallavik.card.R;
import com.jallavik.card.view.FocusLabelTextView;
import com.jallavik.card.view.refresh2.SmartRefreshLayout;
import com.necer.calendar.Miui9Calendar;

/**
 * Fills HomeNewFragment's view fields from its layout and clears them on unbind, which may run
 * only once.
 */
public class HomeNewFragment_ViewBinding<T extends HomeNewFragment> implements Unbinder {
  protected T target;

  public HomeNewFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_back = finder.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.rl_right = finder.findRequiredViewAsType(source, R.id.rl_right, "field 'rl_right'", RelativeLayout.class);
    // The layout must hold a Miui9Calendar with this id; any other calendar type fails the lookup.
    target.miui9Calendar = finder.findRequiredViewAsType(source, R.id.miui9Calendar, "field 'miui9Calendar'", Miui9Calendar.class);
    // tv_show is typed ImageView despite its prefix, so the view with id tv_show must be an
    // ImageView.
    target.tv_show = finder.findRequiredViewAsType(source, R.id.tv_show, "field 'tv_show'", ImageView.class);
    target.ll_show = finder.findRequiredViewAsType(source, R.id.ll_show, "field 'll_show'", LinearLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // ll_top_month is filled from the view with id ll_month_title. Keep this pairing if either one
    // is renamed.
    target.ll_top_month = finder.findRequiredViewAsType(source, R.id.ll_month_title, "field 'll_top_month'", LinearLayout.class);
    target.tv_month = finder.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_gg = finder.findRequiredViewAsType(source, R.id.tv_gg, "field 'tv_gg'", FocusLabelTextView.class);
    target.ll_pre = finder.findRequiredViewAsType(source, R.id.ll_pre, "field 'll_pre'", LinearLayout.class);
    target.ll_next = finder.findRequiredViewAsType(source, R.id.ll_next, "field 'll_next'", LinearLayout.class);
    target.tv_read_num = finder.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tv_read_num'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field assigned above is set back to null here, so the fragment stops holding its old
    // views.
    target.tv_title = null;
    target.ll_back = null;
    target.rl_right = null;
    target.miui9Calendar = null;
    target.tv_show = null;
    target.ll_show = null;
    target.recyclerView = null;
    target.ll_top_month = null;
    target.tv_month = null;
    target.refreshLayout = null;
    target.tv_gg = null;
    target.ll_pre = null;
    target.ll_next = null;
    target.tv_read_num = null;

    this.target = null;
  }
}
