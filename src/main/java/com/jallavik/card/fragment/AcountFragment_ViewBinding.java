package com.jallavik.card.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jallavik.card.R;
import com.jallavik.card.view.refresh2.SmartRefreshLayout;

/**
 * Fills an AcountFragment's view fields from its layout and clears them again. Each binding
 * instance can be unbound only once.
 */
public class AcountFragment_ViewBinding<T extends AcountFragment> implements Unbinder {
  protected T target;

  public AcountFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view of another type, throws here instead of
    // leaving a null field.
    target.ll_set = finder.findRequiredViewAsType(source, R.id.ll_set, "field 'll_set'", LinearLayout.class);
    target.ll_lianxi = finder.findRequiredViewAsType(source, R.id.ll_lianxi, "field 'll_lianxi'", LinearLayout.class);
    target.ll_money = finder.findRequiredViewAsType(source, R.id.ll_money, "field 'll_money'", LinearLayout.class);
    target.iv_img = finder.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", SimpleDraweeView.class);
    target.tv_id = finder.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.tv_dkjl = finder.findRequiredViewAsType(source, R.id.tv_dkjl, "field 'tv_dkjl'", TextView.class);
    target.tv_dkcs = finder.findRequiredViewAsType(source, R.id.tv_dkcs, "field 'tv_dkcs'", TextView.class);
    target.tv_time = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_status = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_status2 = finder.findRequiredViewAsType(source, R.id.tv_status2, "field 'tv_status2'", TextView.class);
    target.ll_problem = finder.findRequiredViewAsType(source, R.id.ll_problem, "field 'll_problem'", LinearLayout.class);
    target.ll_dk = finder.findRequiredViewAsType(source, R.id.ll_dk, "field 'll_dk'", LinearLayout.class);
    target.tv_qianbao = finder.findRequiredViewAsType(source, R.id.tv_qianbao, "field 'tv_qianbao'", TextView.class);
    target.ll_yq = finder.findRequiredViewAsType(source, R.id.ll_yq, "field 'll_yq'", LinearLayout.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.iv_xy = finder.findRequiredViewAsType(source, R.id.iv_xy, "field 'iv_xy'", ImageView.class);
    target.ll_wx = finder.findRequiredViewAsType(source, R.id.ll_wx, "field 'll_wx'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field bound in the constructor must also be cleared here. A field left out keeps its
    // view alive after the fragment's views are gone.
    target.ll_set = null;
    target.ll_lianxi = null;
    target.ll_money = null;
    target.iv_img = null;
    target.tv_id = null;
    target.tv_dkjl = null;
    target.tv_dkcs = null;
    target.tv_time = null;
    target.tv_status = null;
    target.tv_status2 = null;
    target.ll_problem = null;
    target.ll_dk = null;
    target.tv_qianbao = null;
    target.ll_yq = null;
    target.refreshLayout = null;
    target.iv_xy = null;
    target.ll_wx = null;

    // Clearing this last marks the binding as used and blocks any further unbind.
    this.target = null;
  }
}
