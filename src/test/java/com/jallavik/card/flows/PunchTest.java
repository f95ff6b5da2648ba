/*
 * Drives the punch screen end to end. It signs in, starts an event recorder before CodeActivity
 * exists, and then raises a JavaScript alert by calling the WebView's chrome client directly
 * rather than through page script. The toast and the recorded events are checked only after the
 * activity is finishing.
 */
package com.jallavik.card.flows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.WebView;

import com.jallavik.card.AppTestBase;
import com.jallavik.card.R;
import com.jallavik.card.activity.CodeActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The verification page's alert("success") sends user/punch, which toasts, posts "TIXIAN" and closes. */
public class PunchTest extends AppTestBase {

    @Test
    public void passedVerificationPunches() throws Exception {
        signIn();
        // Recording starts before the activity is created, so an event posted while the alert is
        // handled cannot be missed.
        List<String> events = recordEvents();
        CodeActivity code = start(CodeActivity.class, new Intent(RuntimeEnvironment.getApplication(), CodeActivity.class).putExtra("projectId", 1));
        WebView web = code.findViewById(R.id.webView);
        assertEquals("file:///android_asset/verify-master/index.html", shadowOf(web).getLastLoadedUrl());
        // The JsResult gets a no-op callback, so nothing observes whether the alert itself is
        // confirmed; only the message "success" matters.
        shadowOf(web).getWebChromeClient().onJsAlert(web, shadowOf(web).getLastLoadedUrl(), "success", new JsResult(r -> { }));
        waitFor(code::isFinishing);
        assertEquals("打卡成功!", lastToast());
        assertTrue(events.contains("TIXIAN"));
    }
}
