/*
 * Binds the MyMoneyActivity layout's tv_title, ll_back, a TabLayout and a ViewPager onto the
 * activity, and clears those four fields on unbind.
 */
package com.jallavik.card.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jallavik.card.R;

public class MyMoneyActivity_ViewBinding<T extends MyMoneyActivity> implements Unbinder {
    protected T target;

    public MyMoneyActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.ll_back = finder.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
        // The TabLayout and ViewPager fields carry FindFragment in their names and ids, and they
        // are looked up under exactly these ids, so the layout must use the same spelling,
        // including case.
        target.tab_FindFragment_title = finder.findRequiredViewAsType(source, R.id.tab_FindFragment_title, "field 'tab_FindFragment_title'", TabLayout.class);
        target.vp_FindFragment_pager = finder.findRequiredViewAsType(source, R.id.vp_FindFragment_pager, "field 'vp_FindFragment_pager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A repeated call is rejected rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_title = null;
        target.ll_back = null;
        target.tab_FindFragment_title = null;
        target.vp_FindFragment_pager = null;

        this.target = null;
    }
}
