package com.jallavik.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.jallavik.card.activity.LoginActivity;
import com.jallavik.card.bean.UserInfo;
import com.jallavik.card.event.MessageEvent;
import com.jallavik.card.view.NavigateTabBar;
import com.jallavik.card.view.dialog.ForceUpdateDialog;
import com.jallavik.card.view.dialog.UpdateDialog;
import com.vise.xsnow.cache.SpCache;
import com.vise.xsnow.event.BusManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Rules of the main screen: exit, tab gating, events, user refusal, version and notice dialogs. */
public class MainActivityTest extends AppTestBase {

    /** Back once toasts; back again within 2 s leaves. */
    @Test
    public void backTwiceExits() {
        MainActivity main = start(MainActivity.class, null);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序！", lastToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    /** A refused user/detail clears the stored user; tabs 3 and 4 then open login, tab 2 does not; "login" reloads the user, "selectTab" goes home. */
    @Test
    public void refusedUserIsClearedAndGatesTabsUntilLogin() throws Exception {
        SpCache.getInstance().put("user", new UserInfo());
        MainActivity main = start(MainActivity.class, null);
        waitFor(() -> SpCache.getInstance().get("user") == null);
        NavigateTabBar bar = main.findViewById(R.id.mainTabBar);
        for (int tab = 2; tab <= 3; tab++) {
            bar.getChildAt(tab).performClick();
            assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertEquals(0, bar.getCurrentSelectedTab());
        }
        bar.getChildAt(1).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(1, bar.getCurrentSelectedTab());
        signIn();
        waitFor(() -> SpCache.getInstance().get("user") != null);
        BusManager.getBus().post(new MessageEvent("selectTab"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, bar.getCurrentSelectedTab());
    }

    /** A newer version on the server shows the update dialog, not cancelable when isForce is 1. */
    @Test
    public void newerVersionShowsForcedUpdate() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg).versionCode = 0;
        start(MainActivity.class, null);
        waitFor(() -> shown(ForceUpdateDialog.class) == 1);
        Dialog update = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ForceUpdateDialog).findFirst().get();
        assertFalse(shadowOf(update).isCancelable());
    }

    /** The notice banner shows once per new image; the current version shows no update dialog. */
    @Test
    public void noticeShowsOncePerImage() {
        start(MainActivity.class, null);
        waitFor(() -> shown(UpdateDialog.class) == 1);
        assertEquals(server.baseUrl() + "/img/banner-notice.png", SpCache.getInstance().get("homeImgUrl"));
        start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        settle(1000);
        assertEquals(1, shown(UpdateDialog.class));
        assertEquals(0, shown(ForceUpdateDialog.class));
    }

    private static long shown(Class<?> type) {
        return ShadowDialog.getShownDialogs().stream().filter(type::isInstance).count();
    }
}
