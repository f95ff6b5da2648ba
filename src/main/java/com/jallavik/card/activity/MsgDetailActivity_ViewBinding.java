/*
 * Binds ll_back, tv_title, tv_title1, tv_content and a LoadingLayout kept in the field view from
 * the MsgDetailActivity layout, and sets them all to null on unbind.
 */
package com.jallavik.card.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jallavik.card.R;

import ezy.ui.layout.LoadingLayout;

public class MsgDetailActivity_ViewBinding<T extends MsgDetailActivity> implements Unbinder {
    protected T target;

    public MsgDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.ll_back = finder.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
        target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.view = finder.findRequiredViewAsType(source, R.id.view, "field 'view'", LoadingLayout.class);
        // tv_title1 and tv_title are separate ids, and both must exist in the layout because each
        // lookup is required.
        target.tv_title1 = finder.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
        target.tv_content = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a repeated unbind, which would otherwise find target already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ll_back = null;
        target.tv_title = null;
        target.view = null;
        target.tv_title1 = null;
        target.tv_content = null;

        this.target = null;
    }
}
