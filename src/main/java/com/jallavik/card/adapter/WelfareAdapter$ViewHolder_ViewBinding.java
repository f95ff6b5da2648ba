package com.jallavik.card.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jallavik.card.R;

/**
 * Binds and clears the views of a WelfareAdapter.ViewHolder.
 */
public class WelfareAdapter$ViewHolder_ViewBinding<T extends WelfareAdapter.ViewHolder>
  implements Unbinder {
  protected T target;

  public WelfareAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_img = finder.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_img'", ImageView.class);
    target.tv_money = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_msg = finder.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.tv_lab = finder.findRequiredViewAsType(source, R.id.tv_lab, "field 'tv_lab'", TextView.class);
    target.rl_item = finder.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;
    target.iv_img = null;
    target.tv_money = null;
    target.tv_msg = null;
    target.tv_lab = null;
    target.rl_item = null;
    this.target = null;
  }
}
