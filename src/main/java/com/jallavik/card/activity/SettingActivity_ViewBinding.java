/*
 * Binds tv_title, ll_back, tv_cache, tv_code, tv_loginOut and ll_clear from the SettingActivity
 * layout onto the activity. unbind resets all six to null and then drops target, so a second
 * unbind throws.
 */
package com.jallavik.card.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jallavik.card.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
    protected T target;

    public SettingActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.ll_back = finder.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
        // tv_cache, tv_code and tv_loginOut are all TextViews, so a layout that turns any of them
        // into another widget class fails here.
        target.tv_cache = finder.findRequiredViewAsType(source, R.id.tv_cache, "field 'tv_cache'", TextView.class);
        target.tv_code = finder.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
        target.tv_loginOut = finder.findRequiredViewAsType(source, R.id.tv_loginOut, "field 'tv_loginOut'", TextView.class);
        target.ll_clear = finder.findRequiredViewAsType(source, R.id.ll_clear, "field 'll_clear'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_title = null;
        target.ll_back = null;
        target.tv_cache = null;
        target.tv_code = null;
        target.tv_loginOut = null;
        target.ll_clear = null;

        // Clearing target last is what makes the null check above reject later calls.
        this.target = null;
    }
}
