/*
 * Wires the views of the HomeActivity layout into the activity's fields and later clears them. The
 * constructor looks up each view by its resource id in source through the Finder and stores it on
 * the target, cast to the field's declared type. unbind reverses this by setting every one of
 * those fields to null and then dropping its own reference to the target. The constructor must run
 * before unbind, and unbind may run only once, since nothing here can rebind after target is
 * cleared.
 */
package com.jallavik.card.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jallavik.card.R;
import com.jallavik.card.view.MultiImageView;
import com.jallavik.card.view.ObservableScrollView;
import com.jallavik.card.view.refresh2.SmartRefreshLayout;
import com.yanzhenjie.sofia.StatusView;

import ezy.ui.layout.LoadingLayout;

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
    /**
     * Held only so unbind can reach the same activity; a null value marks the bindings as already
     * released.
     */
    protected T target;

    /**
     * source is whatever the Finder searches, such as the activity itself or a root view. Every
     * lookup here is required, so a layout that lacks any listed id, or holds a view of another
     * type at that id, stops the constructor with an exception whose message names the field in
     * quotes. Fields assigned before that point stay set.
     */
    public HomeActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.status_view = finder.findRequiredViewAsType(source, R.id.status_view, "field 'status_view'", StatusView.class);
        target.sv = finder.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ObservableScrollView.class);
        // view1 is fetched with findRequiredView rather than the typed variant, so it is stored as
        // a plain View and no type check is made.
        target.view1 = finder.findRequiredView(source, R.id.view1, "field 'view1'");
        target.iv_bg = finder.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
        target.ll_title = finder.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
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
        // The three MultiImageView fields, like the other custom views here, are checked against
        // their own classes, so changing the layout tag to a plain ImageView would fail this
        // lookup.
        target.iv_earliest = finder.findRequiredViewAsType(source, R.id.iv_earliest, "field 'iv_earliest'", MultiImageView.class);
        target.iv_most = finder.findRequiredViewAsType(source, R.id.iv_most, "field 'iv_most'", MultiImageView.class);
        target.iv_longest = finder.findRequiredViewAsType(source, R.id.iv_longest, "field 'iv_longest'", MultiImageView.class);
        target.ll_user = finder.findRequiredViewAsType(source, R.id.ll_user, "field 'll_user'", LinearLayout.class);
        target.tv_djs = finder.findRequiredViewAsType(source, R.id.tv_djs, "field 'tv_djs'", TextView.class);
        target.tv_zj = finder.findRequiredViewAsType(source, R.id.tv_zj, "field 'tv_zj'", TextView.class);
        target.ll_status_2 = finder.findRequiredViewAsType(source, R.id.ll_status_1, "field 'll_status_2'", LinearLayout.class);
        target.tv_dk = finder.findRequiredViewAsType(source, R.id.tv_dk, "field 'tv_dk'", TextView.class);
        target.tv_curren_time = finder.findRequiredViewAsType(source, R.id.tv_curren_time, "field 'tv_curren_time'", TextView.class);
        target.tv_tzgz = finder.findRequiredViewAsType(source, R.id.tv_tzgz, "field 'tv_tzgz'", TextView.class);
        // refreshLayout must be the app's own SmartRefreshLayout from the refresh2 package; an
        // instance of another class with the same simple name would not pass the type check.
        target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rl_right = finder.findRequiredViewAsType(source, R.id.rl_right, "field 'rl_right'", RelativeLayout.class);
        target.ll_three = finder.findRequiredViewAsType(source, R.id.ll_three, "field 'll_three'", LinearLayout.class);
        target.ll_earliest = finder.findRequiredViewAsType(source, R.id.ll_earliest, "field 'll_earliest'", LinearLayout.class);
        target.ll_most = finder.findRequiredViewAsType(source, R.id.ll_most, "field 'll_most'", LinearLayout.class);
        target.ll_longest = finder.findRequiredViewAsType(source, R.id.ll_longest, "field 'll_longest'", LinearLayout.class);
        // The field named view holds a LoadingLayout, not a generic View, found under the id view.
        target.view = finder.findRequiredViewAsType(source, R.id.view, "field 'view'", LoadingLayout.class);
        target.tv_read_num = finder.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tv_read_num'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the null check and all the clears work on one reference.
        T target = this.target;
        // A second call, or a call after the target was cleared, fails fast instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field filled by the constructor is reset here. A field added to one list must be
        // added to the other, or the activity keeps its reference to that view after unbind.
        target.status_view = null;
        target.sv = null;
        target.view1 = null;
        target.iv_bg = null;
        target.ll_title = null;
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
        target.refreshLayout = null;
        target.rl_right = null;
        target.ll_three = null;
        target.ll_earliest = null;
        target.ll_most = null;
        target.ll_longest = null;
        target.view = null;
        target.tv_read_num = null;

        // Clearing the target last is what arms the guard above for any later call.
        this.target = null;
    }
}
