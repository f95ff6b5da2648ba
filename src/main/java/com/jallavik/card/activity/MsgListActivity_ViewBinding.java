/*
 * Binds the MsgListActivity layout's RecyclerView, header views, SmartRefreshLayout and
 * LoadingLayout onto the activity's fields, and unbind clears the same five fields before dropping
 * target. Each lookup is required and typed, so a missing view or one of a different class makes
 * the constructor throw, with the field name in the message.
 */
package com.jallavik.card.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jallavik.card.R;
import com.jallavik.card.view.refresh2.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class MsgListActivity_ViewBinding<T extends MsgListActivity> implements Unbinder {
    protected T target;

    public MsgListActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ll_back = finder.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
        target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.view = finder.findRequiredViewAsType(source, R.id.view, "field 'view'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.ll_back = null;
        target.tv_title = null;
        target.refreshLayout = null;
        target.view = null;

        // Once target is null any further unbind call throws, so the owner should call it only
        // once per binding.
        this.target = null;
    }
}
