/*
 * Binds the skip_view TextView and the iv_content ImageView of the SplashActivity layout to the
 * activity, and clears both on unbind.
 */
package com.jallavik.card.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jallavik.card.R;

public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
    protected T target;

    public SplashActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup is required, and a missing id throws with the field named in the message.
        target.skip_view = finder.findRequiredViewAsType(source, R.id.skip_view, "field 'skip_view'", TextView.class);
        target.iv_content = finder.findRequiredViewAsType(source, R.id.iv_content, "field 'iv_content'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.skip_view = null;
        target.iv_content = null;

        this.target = null;
    }
}
