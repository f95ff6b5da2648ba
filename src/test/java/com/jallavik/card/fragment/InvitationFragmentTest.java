/*
 * Both tests drive the invitation tab's pull layout by hand. Scrolling the inner scroll view to
 * the bottom and dragging up by 400 pixels asks for more, while scrolling to the top and dragging
 * down refreshes. Tab 1 of the inner TabLayout holds the invitation records in rv_data2, and child
 * 0 of the layout is the header text.
 */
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

/** Invitation tab paging: past the end says "暂无更多数据" once and stops load-more until a refresh; 排行榜 never loads more; 我的邀请 reloads from page 1. */
public class InvitationFragmentTest extends AppTestBase {

    @Test
    public void pagingPastTheEndStopsLoadMoreUntilRefresh() throws Exception {
        MainActivity main = signInWithUser();
        View page = openTab(main, 2, "邀请好友").getView();
        ((TabLayout) page.findViewById(R.id.tab_FindFragment_title)).getTabAt(1).select();
        RecyclerView records = page.findViewById(R.id.rv_data2);
        waitFor(() -> records.getChildCount() == 3);
        View scroll = page.findViewById(R.id.scrollView);
        // The scroll view must sit at its end before an upward drag counts as load-more.
        scroll.scrollTo(0, 100000);
        ViewGroup layout = page.findViewById(R.id.smartLayout);
        drag(layout, -400);
        waitFor(() -> "暂无更多数据".equals(lastToast()));
        // The toast count after the first 暂无更多数据 is the baseline, and the next drag must add
        // nothing to it.
        int toasts = ShadowToast.shownToastCount();
        drag(layout, -400);
        settle(500);
        assertEquals(toasts, ShadowToast.shownToastCount());
        scroll.scrollTo(0, 0);
        drag(layout, 400);
        waitFor(() -> ((TextView) layout.getChildAt(0)).getText().toString().equals("刷新完成"));
        scroll.scrollTo(0, 100000);
        drag(layout, -400);
        // After the refresh, load-more works again and reaches the end once more, adding exactly
        // one toast, while the list still holds the same 3 records.
        waitFor(() -> ShadowToast.shownToastCount() == toasts + 1);
        assertEquals(3, records.getAdapter().getItemCount());
    }

    @Test
    public void rankTabStartsWithoutLoadMoreAndMyInvitationsReloadFromPageOne() throws Exception {
        // System properties outlive the test method, so this value stays set for tests run later
        // in the same JVM.
        System.setProperty("wx.code", "code-1002");
        View page = openTab(signInWithUser(), 2, "邀请好友").getView();
        ViewGroup layout = page.findViewById(R.id.smartLayout);
        View scroll = page.findViewById(R.id.scrollView);
        scroll.scrollTo(0, 100000);
        drag(layout, -400);
        settle(500);
        // Child 1 of the layout is the load-more footer; on the default tab it stays invisible
        // even after an upward drag at the bottom.
        assertEquals(View.INVISIBLE, layout.getChildAt(1).getVisibility());
        scroll.scrollTo(0, 0);
        drag(layout, 400);
        waitFor(() -> ((TextView) layout.getChildAt(0)).getText().toString().equals("刷新完成"));

        TabLayout tabs = page.findViewById(R.id.tab_FindFragment_title);
        tabs.getTabAt(1).select();
        RecyclerView list = page.findViewById(R.id.rv_data2);
        RecyclerView.Adapter<?> records = list.getAdapter();
        // Ten rows make page 1, and one load-more brings the adapter to 12.
        waitFor(() -> list.getChildCount() == 10);
        scroll.scrollTo(0, 100000);
        drag(layout, -400);
        waitFor(() -> records.getItemCount() == 12);
        tabs.getTabAt(0).select();
        tabs.getTabAt(1).select();
        // Leaving and reselecting the tab reloads from page 1, so the count returns to 10 instead
        // of staying at 12.
        waitFor(() -> records.getItemCount() == 10);
    }
}
