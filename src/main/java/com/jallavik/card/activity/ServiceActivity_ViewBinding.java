/*
 * Binds only the ll_back and tv_title views of the ServiceActivity layout to the activity and
 * clears them on unbind, which throws IllegalStateException if target was already cleared.
 */
package com.jallavik.card.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jallavik.card.R;

public class ServiceActivity_ViewBinding<T extends ServiceActivity> implements Unbinder {
    protected T target;

    public ServiceActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // Both ids are required, so the layout must include them.
        target.ll_back = finder.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
        target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ll_back = null;
        target.tv_title = null;

        this.target = null;
    }
}
