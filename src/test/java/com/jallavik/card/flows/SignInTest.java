/*
 * Runs sign-in in the order the screen demands. The privacy dialog shows on start and must be
 * accepted before the WeChat button is used. The wx.code system property is set just before that
 * click, and startNext brings up the activity the click launched, after which login is expected to
 * finish.
 */
package com.jallavik.card.flows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.jallavik.card.AppTestBase;
import com.jallavik.card.R;
import com.jallavik.card.activity.LoginActivity;
import com.jallavik.card.view.dialog.ServiceDialog;
import com.vise.xsnow.cache.SpCache;

import org.junit.Test;

/** After the privacy dialog is accepted, the WeChat button signs in through WXEntryActivity, stores the token and closes login. */
public class SignInTest extends AppTestBase {

    @Test
    public void acceptsPrivacyThenSignsInWithWeChat() throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        Dialog privacy = lastDialog();
        assertTrue(privacy instanceof ServiceDialog && privacy.isShowing());
        privacy.findViewById(R.id.iv_sure).performClick();
        assertFalse(privacy.isShowing());
        // System properties outlive the test method, so this value stays set for later tests in
        // the same JVM.
        System.setProperty("wx.code", "code-1001");
        login.findViewById(R.id.rl_wx).performClick();
        startNext();
        waitFor(login::isFinishing);
        // Only the stored token's length, 32 characters, is fixed, not its value.
        assertEquals(32, SpCache.getInstance().get("Token").length());
        assertEquals("登录成功", lastToast());
    }
}
