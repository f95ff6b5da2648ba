/*
 * Binds five views of the InvestmentDetailActivity layout to the activity's fields, among them a
 * RecyclerView, a SmartRefreshLayout and a LoadingLayout, and unbind sets them back to null. The
 * constructor must run first; unbind throws IllegalStateException if it is called again once
 * target has been cleared.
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

public class InvestmentDetailActivity_ViewBinding<T extends InvestmentDetailActivity> implements Unbinder {
    protected T target;

    public InvestmentDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ll_back = finder.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
        target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.view = finder.findRequiredViewAsType(source, R.id.view, "field 'view'", LoadingLayout.class);
        // The field is named smartLayout and its id is smartLayout, unlike other screens here that
        // use refreshLayout for the same view type.
        target.smartLayout = finder.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.ll_back = null;
        target.tv_title = null;
        target.view = null;
        target.smartLayout = null;

        this.target = null;
    }
}
