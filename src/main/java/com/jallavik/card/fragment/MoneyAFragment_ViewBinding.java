/*
 * Binds five TextViews of MoneyAFragment's layout to its fields by id and clears them in unbind,
 * which throws if the bindings are already cleared.
 */
package com.jallavik.card.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jallavik.card.R;

public class MoneyAFragment_ViewBinding<T extends MoneyAFragment> implements Unbinder {
    protected T target;

    public MoneyAFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each id must exist in source as a TextView, or the Finder throws with a message naming
        // the field.
        target.tv_ye = finder.findRequiredViewAsType(source, R.id.tv_ye, "field 'tv_ye'", TextView.class);
        target.tv_txye = finder.findRequiredViewAsType(source, R.id.tv_txye, "field 'tv_txye'", TextView.class);
        target.tv_jilu = finder.findRequiredViewAsType(source, R.id.tv_jilu, "field 'tv_jilu'", TextView.class);
        target.tv_sure = finder.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
        target.tv_yue = finder.findRequiredViewAsType(source, R.id.tv_yue, "field 'tv_yue'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field set in the constructor is nulled here, so the two lists must stay in step.
        target.tv_ye = null;
        target.tv_txye = null;
        target.tv_jilu = null;
        target.tv_sure = null;
        target.tv_yue = null;

        this.target = null;
    }
}
