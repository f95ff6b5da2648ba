/*
 * Looks up ten views of the MonthActivity layout and stores them on the activity, then nulls each
 * of them on unbind. Lookups run in the listed order and each is required, so the first missing or
 * wrongly typed view aborts the constructor with an exception naming that field. unbind needs a
 * prior constructor call and refuses a second call by checking whether target is already null.
 */
package com.jallavik.card.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jallavik.card.R;
import com.jallavik.card.view.NoScrollViewPager;

public class MonthActivity_ViewBinding<T extends MonthActivity> implements Unbinder {
    protected T target;

    public MonthActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.ll_back = finder.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
        target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.ll_all = finder.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
        target.tv_year = finder.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
        target.tv_month = finder.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
        target.ll_month = finder.findRequiredViewAsType(source, R.id.ll_month, "field 'll_month'", LinearLayout.class);
        target.ll_year = finder.findRequiredViewAsType(source, R.id.ll_year, "field 'll_year'", LinearLayout.class);
        // The field monthViewPager is found under the id viewpager, so renaming either the field
        // or the id means updating this line too. The view must be the app's NoScrollViewPager,
        // not a plain ViewPager.
        target.monthViewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'monthViewPager'", NoScrollViewPager.class);
        target.tv_num = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.tv_detail = finder.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ll_back = null;
        target.tv_title = null;
        target.ll_all = null;
        target.tv_year = null;
        target.tv_month = null;
        target.ll_month = null;
        target.ll_year = null;
        target.monthViewPager = null;
        target.tv_num = null;
        target.tv_detail = null;

        this.target = null;
    }
}
