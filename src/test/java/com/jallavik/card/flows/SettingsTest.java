/*
 * Signs in with a user, opens the account tab by clicking child 3 of the tab bar, and reaches
 * settings through ll_set. startNext hands back the activity that this click launched. Sign-out is
 * then checked in three places: the cache, the next started activity, and the MainActivity tab
 * bar, which changes although it belongs to another activity.
 */
package com.jallavik.card.flows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.jallavik.card.AppTestBase;
import com.jallavik.card.MainActivity;
import com.jallavik.card.R;
import com.jallavik.card.activity.LoginActivity;
import com.jallavik.card.view.NavigateTabBar;
import com.vise.xsnow.cache.SpCache;

import org.junit.Test;

/** Settings, opened from the account tab, show the version; sign-out clears user and token, opens login and selects the first tab. */
public class SettingsTest extends AppTestBase {

    @Test
    public void showsVersionAndSignsOut() throws Exception {
        MainActivity main = signInWithUser();
        NavigateTabBar bar = main.findViewById(R.id.mainTabBar);
        // Idling the looper lets the tab switch apply, so the account fragment is in place before
        // ll_set is looked up.
        bar.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ll_set).performClick();
        Activity settings = startNext();
        assertEquals("1.0", ((TextView) settings.findViewById(R.id.tv_code)).getText().toString());
        settings.findViewById(R.id.tv_loginOut).performClick();
        assertNull(SpCache.getInstance().get("user"));
        // The token is left as an empty string rather than removed, while the user entry is gone
        // entirely.
        assertEquals("", SpCache.getInstance().get("Token"));
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // Tab 0 is selected on the bar captured before settings opened.
        assertEquals(0, bar.getCurrentSelectedTab());
        assertTrue(settings.isFinishing());
    }
}
