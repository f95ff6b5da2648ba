package com.jallavik.card.fragment;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallavik.card.AppTestBase;
import com.jallavik.card.MainActivity;
import com.jallavik.card.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** My invitations: paging past the end says "暂无更多数据" once and stops load-more until a refresh. */
public class InvitationFragmentTest extends AppTestBase {

    @Test
    public void pagingPastTheEndStopsLoadMoreUntilRefresh() throws Exception {
        MainActivity main = signInWithUser();
        View page = openTab(main, 2, "邀请好友").getView();
        ((TabLayout) page.findViewById(R.id.tab_FindFragment_title)).getTabAt(1).select();
        RecyclerView records = page.findViewById(R.id.rv_data2);
        waitFor(() -> records.getChildCount() == 3);
        View scroll = page.findViewById(R.id.scrollView);
        scroll.scrollTo(0, 100000);
        ViewGroup layout = page.findViewById(R.id.smartLayout);
        drag(layout, -400);
        waitFor(() -> "暂无更多数据".equals(lastToast()));
        int toasts = ShadowToast.shownToastCount();
        drag(layout, -400);
        settle(500);
        assertEquals(toasts, ShadowToast.shownToastCount());
        scroll.scrollTo(0, 0);
        drag(layout, 400);
        waitFor(() -> ((TextView) layout.getChildAt(0)).getText().toString().equals("刷新完成"));
        scroll.scrollTo(0, 100000);
        drag(layout, -400);
        waitFor(() -> ShadowToast.shownToastCount() == toasts + 1);
        assertEquals(3, records.getAdapter().getItemCount());
    }
}
