package com.jallavik.card.fragment;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jallavik.card.R;
import com.jallavik.card.view.FocusLabelTextView;
import com.jallavik.card.view.MultiImageView;
import com.jallavik.card.view.refresh2.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

/**
 * Fills HomeFragment's view fields from its layout and clears them on unbind. Each binding can be
 * unbound only once.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  public HomeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field names are only used in error messages. Keep them matching the field, not
    // the id, so a failed lookup points to the right field.
    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_back = finder.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.tv_agree = finder.findRequiredViewAsType(source, R.id.tv_agree, "field 'tv_agree'", TextView.class);
    target.tv_totalPeople = finder.findRequiredViewAsType(source, R.id.tv_totalPeople, "field 'tv_totalPeople'", TextView.class);
    target.tv_totalFee = finder.findRequiredViewAsType(source, R.id.tv_totalFee, "field 'tv_totalFee'", TextView.class);
    target.tv_time = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_punchNum = finder.findRequiredViewAsType(source, R.id.tv_punchNum, "field 'tv_punchNum'", TextView.class);
    target.tv_notPunchNum = finder.findRequiredViewAsType(source, R.id.tv_notPunchNum, "field 'tv_notPunchNum'", TextView.class);
    target.tv_name_1 = finder.findRequiredViewAsType(source, R.id.tv_name_1, "field 'tv_name_1'", TextView.class);
    target.tv_name_2 = finder.findRequiredViewAsType(source, R.id.tv_name_2, "field 'tv_name_2'", TextView.class);
    target.tv_name_3 = finder.findRequiredViewAsType(source, R.id.tv_name_3, "field 'tv_name_3'", TextView.class);
    target.tv_text_1 = finder.findRequiredViewAsType(source, R.id.tv_text_1, "field 'tv_text_1'", TextView.class);
    target.tv_text_2 = finder.findRequiredViewAsType(source, R.id.tv_text_2, "field 'tv_text_2'", TextView.class);
    target.tv_text_3 = finder.findRequiredViewAsType(source, R.id.tv_text_3, "field 'tv_text_3'", TextView.class);
    // These three must be MultiImageView in the layout. A plain ImageView with the same id fails
    // the type check and throws.
    target.iv_earliest = finder.findRequiredViewAsType(source, R.id.iv_earliest, "field 'iv_earliest'", MultiImageView.class);
    target.iv_most = finder.findRequiredViewAsType(source, R.id.iv_most, "field 'iv_most'", MultiImageView.class);
    target.iv_longest = finder.findRequiredViewAsType(source, R.id.iv_longest, "field 'iv_longest'", MultiImageView.class);
    target.ll_user = finder.findRequiredViewAsType(source, R.id.ll_user, "field 'll_user'", LinearLayout.class);
    target.tv_djs = finder.findRequiredViewAsType(source, R.id.tv_djs, "field 'tv_djs'", TextView.class);
    target.tv_zj = finder.findRequiredViewAsType(source, R.id.tv_zj, "field 'tv_zj'", TextView.class);
    // The field ll_status_2 is filled from the view with id ll_status_1. If either the field or
    // the id is renamed, this pairing must be kept.
    target.ll_status_2 = finder.findRequiredViewAsType(source, R.id.ll_status_1, "field 'll_status_2'", LinearLayout.class);
    target.tv_dk = finder.findRequiredViewAsType(source, R.id.tv_dk, "field 'tv_dk'", TextView.class);
    target.tv_curren_time = finder.findRequiredViewAsType(source, R.id.tv_curren_time, "field 'tv_curren_time'", TextView.class);
    target.tv_tzgz = finder.findRequiredViewAsType(source, R.id.tv_tzgz, "field 'tv_tzgz'", TextView.class);
    target.iv_banner = finder.findRequiredViewAsType(source, R.id.iv_banner, "field 'iv_banner'", SimpleDraweeView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // tv_gg must be a FocusLabelTextView. A plain TextView with this id fails the lookup.
    target.tv_gg = finder.findRequiredViewAsType(source, R.id.tv_gg, "field 'tv_gg'", FocusLabelTextView.class);
    target.rl_right = finder.findRequiredViewAsType(source, R.id.rl_right, "field 'rl_right'", RelativeLayout.class);
    target.ll_three = finder.findRequiredViewAsType(source, R.id.ll_three, "field 'll_three'", LinearLayout.class);
    target.ll_earliest = finder.findRequiredViewAsType(source, R.id.ll_earliest, "field 'll_earliest'", LinearLayout.class);
    target.ll_most = finder.findRequiredViewAsType(source, R.id.ll_most, "field 'll_most'", LinearLayout.class);
    target.ll_longest = finder.findRequiredViewAsType(source, R.id.ll_longest, "field 'll_longest'", LinearLayout.class);
    // The field named view holds a LoadingLayout found by the id view.
    target.view = finder.findRequiredViewAsType(source, R.id.view, "field 'view'", LoadingLayout.class);
    target.tv_read_num = finder.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tv_read_num'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // This list must cover every field assigned in the constructor. Any field left out keeps a
    // reference to its view after unbind.
    target.tv_title = null;
    target.ll_back = null;
    target.tv_agree = null;
    target.tv_totalPeople = null;
    target.tv_totalFee = null;
    target.tv_time = null;
    target.tv_punchNum = null;
    target.tv_notPunchNum = null;
    target.tv_name_1 = null;
    target.tv_name_2 = null;
    target.tv_name_3 = null;
    target.tv_text_1 = null;
    target.tv_text_2 = null;
    target.tv_text_3 = null;
    target.iv_earliest = null;
    target.iv_most = null;
    target.iv_longest = null;
    target.ll_user = null;
    target.tv_djs = null;
    target.tv_zj = null;
    target.ll_status_2 = null;
    target.tv_dk = null;
    target.tv_curren_time = null;
    target.tv_tzgz = null;
    target.iv_banner = null;
    target.refreshLayout = null;
    target.tv_gg = null;
    target.rl_right = null;
    target.ll_three = null;
    target.ll_earliest = null;
    target.ll_most = null;
    target.ll_longest = null;
    target.view = null;
    target.tv_read_num = null;

    // Cleared last, so a failure above leaves the binding still able to be unbound again.
    this.target = null;
  }
}
