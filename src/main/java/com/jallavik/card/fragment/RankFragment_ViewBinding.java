/*
 * Binds the tab strip, pager, image, back row, title and refresh layout of RankFragment's layout
 * to its fields, then clears them in unbind. The constructor resolves each required id in source
 * through the Finder. unbind nulls the same six fields and target, and throws if target is already
 * null.
 */
package com.jallavik.card.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jallavik.card.R;
import com.jallavik.card.view.refresh2.SmartRefreshLayout;

public class RankFragment_ViewBinding<T extends RankFragment> implements Unbinder {
    protected T target;

    public RankFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.tab_FindFragment_title = finder.findRequiredViewAsType(source, R.id.tab_FindFragment_title, "field 'tab_FindFragment_title'", TabLayout.class);
        // Both the tab strip id and the pager id must be present in the layout; a missing one
        // makes construction throw rather than leave a null field.
        target.vp_FindFragment_pager = finder.findRequiredViewAsType(source, R.id.vp_FindFragment_pager, "field 'vp_FindFragment_pager'", ViewPager.class);
        // iv_img is a SimpleDraweeView here, while InvitationFragment_ViewBinding binds the same id as a
        // MultiImageView. Each layout must match its binder's type.
        target.iv_img = finder.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", SimpleDraweeView.class);
        target.ll_back = finder.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
        target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.smartLayout = finder.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Each of the six fields set in the constructor is cleared here; a field added there needs
        // a line here too.
        target.tab_FindFragment_title = null;
        target.vp_FindFragment_pager = null;
        target.iv_img = null;
        target.ll_back = null;
        target.tv_title = null;
        target.smartLayout = null;

        // Dropping target also releases this binder's hold on the fragment.
        this.target = null;
    }
}
