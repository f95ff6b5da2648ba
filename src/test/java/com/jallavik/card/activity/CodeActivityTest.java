/*
 * Drives the punch page's WebChromeClient alert hook by hand for a signed-in user on project 2.
 * Only a "success" alert leads to a punch request, and the server's refusal of it toasts its
 * message and reloads the web view without closing the screen.
 */
package com.jallavik.card.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.JsResult;

import com.jallavik.card.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class CodeActivityTest extends AppTestBase {

    /** A punch the server refuses (project not joined) toasts its message and reloads the page; other alerts send nothing. */
    @Test
    public void refusedPunchToastsAndReloads() throws Exception {
        signIn();
        CodeActivity code = start(CodeActivity.class, new Intent(RuntimeEnvironment.getApplication(), CodeActivity.class).putExtra("projectId", 2));
        // A "fail" alert is the control case: after settling, no reload may have happened, so the
        // later reload count of 1 can only come from the "success" alert.
        shadowOf(code.webview).getWebChromeClient().onJsAlert(code.webview, "", "fail", new JsResult(r -> { }));
        settle(300);
        assertEquals(0, shadowOf(code.webview).getReloadInvocations());
        shadowOf(code.webview).getWebChromeClient().onJsAlert(code.webview, "", "success", new JsResult(r -> { }));
        waitFor(() -> shadowOf(code.webview).getReloadInvocations() == 1);
        assertEquals("您还未参与该挑战", lastToast());
        assertFalse(code.isFinishing());
    }
}
