/*
 * Walks the privacy dialog that LoginActivity shows on first start through its link, its decline
 * and its accept paths. The "service" flag in SpCache holds the acceptance and decides whether the
 * dialog appears on later starts.
 */
package com.jallavik.card.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.jallavik.card.AppTestBase;
import com.jallavik.card.R;
import com.vise.xsnow.cache.SpCache;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The privacy dialog: its link opens ServiceActivity with the policy, declining closes login, accepting is remembered. */
public class LoginActivityTest extends AppTestBase {

    @Test
    public void privacyDialogLinkDeclineAndAccept() throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        Dialog privacy = lastDialog();
        assertFalse(shadowOf(privacy).isCancelable());
        TextView msg = privacy.findViewById(R.id.tv_msg);
        ((Spanned) msg.getText()).getSpans(0, msg.length(), ClickableSpan.class)[0].onClick(msg);
        Activity policy = startNext();
        assertEquals(ServiceActivity.class, policy.getClass());
        assertTrue(texts(policy.getWindow().getDecorView()).contains("微信昵称和头像"));
        // Declining must finish login and leave the flag false, so the next start asks again.
        privacy.findViewById(R.id.iv_cancel).performClick();
        assertTrue(login.isFinishing());
        assertFalse(SpCache.getInstance().get("service", false));
        start(LoginActivity.class, null);
        lastDialog().findViewById(R.id.iv_sure).performClick();
        assertTrue(SpCache.getInstance().get("service", false));
        // Dialog history is cleared so lastDialog can only report a dialog from the next start;
        // null there means an accepted user is not asked again.
        ShadowDialog.reset();
        LoginActivity again = start(LoginActivity.class, null);
        assertEquals(null, lastDialog());
        assertFalse(again.isFinishing());
    }
}
