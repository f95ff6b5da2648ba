/*
 * Connects a RankBFragment to its list. The constructor finds rv_data in source, casts it to
 * RecyclerView and stores it in the fragment. unbind reverses that by nulling the field before the
 * target reference.
 */
package com.jallavik.card.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jallavik.card.R;

/**
 * Binds RankBFragment's list from rv_data into recyclerView. A second unbind throws because target
 * is already null.
 */
public class RankBFragment_ViewBinding<T extends RankBFragment> implements Unbinder {
    protected T target;

    public RankBFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.recyclerView = finder.findRequiredViewAsType(source, R.id.rv_data, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;

        // Dropped only after the field is nulled, so this binder stops holding the fragment.
        this.target = null;
    }
}
