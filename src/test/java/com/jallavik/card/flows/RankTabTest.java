/*
 * Opens the rank tab as a guest and checks its pieces in order: both lists load, the banner
 * launches a WeChat mini program, and then the invite list is emptied by hand and refilled by a
 * pull. The pull is made on the outer smartLayout, so the refill shows that it reloads whichever
 * child fragment is selected.
 */
package com.jallavik.card.flows;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallavik.card.AppTestBase;
import com.jallavik.card.MainActivity;
import com.jallavik.card.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** The rank tab's banner opens the mini program, both lists show, a pull reloads the shown tab. */
public class RankTabTest extends AppTestBase {

    @Test
    public void rankTabShowsBannerAndListsAndPullReloadsShownTab() {
        MainActivity main = start(MainActivity.class, null);
        Fragment rank = openTab(main, 1, "打卡排行");
        View page = rank.getView();
        waitFor(() -> texts(page).contains("老王 | 2 | 3.5 | ") && texts(page).contains("4 | Lily | 1 | 0.3 | "));
        assertTrue(texts(page), texts(page).contains("奖励榜 | 邀请榜"));
        View banner = page.findViewById(R.id.iv_img);
        // The test waits for a listener before clicking, since none is attached when the page
        // first shows.
        waitFor(banner::hasOnClickListeners);
        banner.performClick();
        assertTrue(ShadowLog.getLogsForTag("WXApi").get(0).msg.contains("WXLaunchMiniProgram"));

        ((TabLayout) page.findViewById(R.id.tab_FindFragment_title)).getTabAt(1).select();
        // Child fragment 1 is the invite list, and its rows are read from its own view, not the
        // outer page.
        Fragment invites = rank.getChildFragmentManager().getFragments().get(1);
        waitFor(() -> texts(invites.getView()).contains("小明 | 3 | 3.0 | "));
        settle(1000);
        ((BaseQuickAdapter<?, ?>) ((RecyclerView) invites.getView().findViewById(R.id.rv_data)).getAdapter()).setNewData(null);
        settle(100);
        assertFalse(texts(invites.getView()).contains("小明"));
        // A 400-pixel downward drag on the outer refresh layout, which holds both child fragments.
        drag(page.findViewById(R.id.smartLayout), 400);
        waitFor(() -> texts(invites.getView()).contains("小明 | 3 | 3.0 | "));
    }
}
