/*
 * Drives the tab bar of a fresh MainActivity through setCurrentSelectedTab, idling the main looper
 * after each change so fragment transactions apply. Fragments are found by using the tab's text as
 * their tag. Tab icons are read back as the drawable resource each ImageView was made from.
 */
package com.jallavik.card.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.ImageView;

import com.jallavik.card.AppTestBase;
import com.jallavik.card.MainActivity;
import com.jallavik.card.R;

import org.junit.Test;

/** NavigateTabBar: selecting a tab swaps icons, shows its fragment made once, hides the other; out-of-range positions are ignored. */
public class NavigateTabBarTest extends AppTestBase {

    @Test
    public void selectsTabsReusingFragments() {
        MainActivity main = start(MainActivity.class, null);
        NavigateTabBar bar = main.findViewById(R.id.mainTabBar);
        FragmentManager fm = main.getSupportFragmentManager();
        // The home fragment is kept so its identity can be compared after switching away and back.
        Fragment home = fm.findFragmentByTag("首页");
        assertEquals(R.mipmap.ic_home_select, icon(bar, 0));
        bar.setCurrentSelectedTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment rank = fm.findFragmentByTag("打卡排行");
        assertTrue(home.isHidden());
        assertFalse(rank.isHidden());
        assertEquals(R.mipmap.ic_home, icon(bar, 0));
        assertEquals(R.mipmap.ic_rank_select, icon(bar, 1));
        bar.setCurrentSelectedTab(0);
        // Position 4 is past the last tab, so it must leave tab 0 selected and its fragment shown.
        bar.setCurrentSelectedTab(4);
        shadowOf(Looper.getMainLooper()).idle();
        // Returning to tab 0 reuses the first fragment rather than adding a new one under the same
        // tag.
        assertSame(home, fm.findFragmentByTag("首页"));
        assertFalse(home.isHidden());
        assertTrue(rank.isHidden());
        assertEquals(0, bar.getCurrentSelectedTab());
    }

    /**
     * Reads the resource id the tab's icon drawable was created from; a selected home tab, for
     * example, gives R.mipmap.ic_home_select.
     */
    private static int icon(NavigateTabBar bar, int tab) {
        return shadowOf(((ImageView) bar.getChildAt(tab).findViewById(R.id.tab_icon)).getDrawable()).getCreatedFromResId();
    }
}
