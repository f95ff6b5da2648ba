/*
 * Binds the two views of the LoginActivity layout onto the activity, iv_cancel as an ImageView and
 * rl_wx as a RelativeLayout, and clears both on unbind, which throws if it runs a second time.
 */
package com.jallavik.card.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jallavik.card.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
    protected T target;

    public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // Missing either id makes the constructor throw before the activity gets its views.
        target.iv_cancel = finder.findRequiredViewAsType(source, R.id.iv_cancel, "field 'iv_cancel'", ImageView.class);
        target.rl_wx = finder.findRequiredViewAsType(source, R.id.rl_wx, "field 'rl_wx'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_cancel = null;
        target.rl_wx = null;

        this.target = null;
    }
}
