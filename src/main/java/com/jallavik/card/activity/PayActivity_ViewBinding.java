/*
 * Binds nine views of the PayActivity layout onto the activity: header views, a LoadingLayout,
 * four TextViews and two LinearLayouts. unbind sets each back to null before dropping target. All
 * lookups are required and run top to bottom, stopping at the first missing or wrongly typed view
 * and leaving earlier fields assigned.
 */
package com.jallavik.card.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jallavik.card.R;

import ezy.ui.layout.LoadingLayout;

public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
    protected T target;

    public PayActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.ll_back = finder.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
        target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.view = finder.findRequiredViewAsType(source, R.id.view, "field 'view'", LoadingLayout.class);
        // tv_goods and tv_goodsName are different ids and fields, and each needs its own view in
        // the layout.
        target.tv_goods = finder.findRequiredViewAsType(source, R.id.tv_goods, "field 'tv_goods'", TextView.class);
        target.tv_payNo = finder.findRequiredViewAsType(source, R.id.tv_payNo, "field 'tv_payNo'", TextView.class);
        target.tv_goodsName = finder.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'tv_goodsName'", TextView.class);
        target.tv_amount = finder.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
        // ll_zfb and ll_ye are bound as LinearLayout, so changing either tag in the layout to
        // another container class would fail the type check.
        target.ll_zfb = finder.findRequiredViewAsType(source, R.id.ll_zfb, "field 'll_zfb'", LinearLayout.class);
        target.ll_ye = finder.findRequiredViewAsType(source, R.id.ll_ye, "field 'll_ye'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ll_back = null;
        target.tv_title = null;
        target.view = null;
        target.tv_goods = null;
        target.tv_payNo = null;
        target.tv_goodsName = null;
        target.tv_amount = null;
        target.ll_zfb = null;
        target.ll_ye = null;

        this.target = null;
    }
}
