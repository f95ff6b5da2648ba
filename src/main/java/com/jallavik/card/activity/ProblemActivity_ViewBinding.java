/*
 * Binds the ProblemActivity layout's header views, a RecyclerView and a LoadingLayout to the
 * activity, and clears them on unbind.
 */
package com.jallavik.card.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jallavik.card.R;

import ezy.ui.layout.LoadingLayout;

public class ProblemActivity_ViewBinding<T extends ProblemActivity> implements Unbinder {
    protected T target;

    public ProblemActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.ll_back = finder.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
        target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // The field recyclerView is looked up under the id rv_data, not under recyclerView as on
        // other screens.
        target.recyclerView = finder.findRequiredViewAsType(source, R.id.rv_data, "field 'recyclerView'", RecyclerView.class);
        // tv_loading is typed as LoadingLayout, so the view at that id must be a LoadingLayout or
        // the lookup throws.
        target.tv_loading = finder.findRequiredViewAsType(source, R.id.tv_loading, "field 'tv_loading'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Rejects a repeat unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ll_back = null;
        target.tv_title = null;
        target.recyclerView = null;
        target.tv_loading = null;

        this.target = null;
    }
}
