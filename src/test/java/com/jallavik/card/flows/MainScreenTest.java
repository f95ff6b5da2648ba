/*
 * Signs in and checks the tab labels in order, then checks that the stored user has id 1001. Last,
 * it taps the fourth tab and checks that the tab is selected in place.
 */
package com.jallavik.card.flows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jallavik.card.AppTestBase;
import com.jallavik.card.MainActivity;
import com.jallavik.card.R;
import com.jallavik.card.bean.UserInfo;
import com.jallavik.card.view.NavigateTabBar;
import com.vise.xsnow.cache.SpCache;

import org.junit.Test;

/** The main screen shows its four tabs, stores the signed-in user, and opens the account tab for them. */
public class MainScreenTest extends AppTestBase {

    @Test
    public void showsFourTabsAndOpensAccountTabForStoredUser() throws Exception {
        MainActivity main = signInWithUser();
        NavigateTabBar bar = main.findViewById(R.id.mainTabBar);
        assertEquals("首页 | 打卡排行 | 邀请好友 | 个人中心 | ", texts(bar));
        assertEquals(1001, SpCache.getInstance().get("user", UserInfo.class).getId());
        bar.getChildAt(3).performClick();
        // The main looper is drained so that any work posted by the tap runs before the selection
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, bar.getCurrentSelectedTab());
        // The account tab is a page of this screen, so the tap starts no other activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
