/*
 * Binds the two TextViews tv_money and tv_tr of MoneyBFragment's layout by id and nulls them again
 * in unbind, which may run only once.
 */
package com.jallavik.card.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jallavik.card.R;

public class MoneyBFragment_ViewBinding<T extends MoneyBFragment> implements Unbinder {
    protected T target;

    public MoneyBFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.tv_money = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_tr = finder.findRequiredViewAsType(source, R.id.tv_tr, "field 'tv_tr'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Once unbind has run, target is null, so a repeat call throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_money = null;
        target.tv_tr = null;

        this.target = null;
    }
}
