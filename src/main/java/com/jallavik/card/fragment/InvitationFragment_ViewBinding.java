/*
 * Binds the views of InvitationFragment's layout to the fragment's fields and later clears them.
 * The constructor looks up each id in source through the Finder and stores the typed view on
 * target. unbind then nulls the same fields and drops target, so it can run only once after
 * construction.
 */
package com.jallavik.card.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jallavik.card.R;
import com.jallavik.card.view.MultiImageView;
import com.jallavik.card.view.refresh2.SmartRefreshLayout;

public class InvitationFragment_ViewBinding<T extends InvitationFragment> implements Unbinder {
    protected T target;

    public InvitationFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup is required: if the id is absent from source, or the view has a type other
        // than the class given, Butter Knife fails with an exception whose message includes the
        // quoted field description.
        target.tab_FindFragment_title = finder.findRequiredViewAsType(source, R.id.tab_FindFragment_title, "field 'tab_FindFragment_title'", TabLayout.class);
        target.ll_hd = finder.findRequiredViewAsType(source, R.id.ll_hd, "field 'll_hd'", LinearLayout.class);
        target.tv_share = finder.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
        target.ll_back = finder.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
        target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.smartLayout = finder.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
        // The fields recyclerView and recyclerView2 take the ids rv_data and rv_data2, so here the
        // field name differs from the id; renaming either side means keeping the other in step.
        target.recyclerView = finder.findRequiredViewAsType(source, R.id.rv_data, "field 'recyclerView'", RecyclerView.class);
        target.recyclerView2 = finder.findRequiredViewAsType(source, R.id.rv_data2, "field 'recyclerView2'", RecyclerView.class);
        target.ll_yq = finder.findRequiredViewAsType(source, R.id.ll_yq, "field 'll_yq'", LinearLayout.class);
        target.ll_jl = finder.findRequiredViewAsType(source, R.id.ll_jl, "field 'll_jl'", LinearLayout.class);
        // iv_img must be a MultiImageView in this layout. RankFragment_ViewBinding binds the same id as
        // a SimpleDraweeView, so each layout must match its own binder.
        target.iv_img = finder.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", MultiImageView.class);
        target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_gonglue = finder.findRequiredViewAsType(source, R.id.tv_gonglue, "field 'tv_gonglue'", TextView.class);
        target.tv_num = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.tv_money = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws, so the owner must call unbind
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every bound field lets the fragment drop its references to this layout's views;
        // any field added to the constructor needs a matching line here.
        target.tab_FindFragment_title = null;
        target.ll_hd = null;
        target.tv_share = null;
        target.ll_back = null;
        target.tv_title = null;
        target.smartLayout = null;
        target.recyclerView = null;
        target.recyclerView2 = null;
        target.ll_yq = null;
        target.ll_jl = null;
        target.iv_img = null;
        target.tv_name = null;
        target.tv_gonglue = null;
        target.tv_num = null;
        target.tv_money = null;
        target.scrollView = null;

        // Clearing target is what makes the guard above fire on a repeat call, and it releases
        // this binder's hold on the fragment.
        this.target = null;
    }
}
