/*
 * Starts WebViewActivity with type 1 and a path on the test server. It then checks, in turn, the
 * loaded URL, the title text, the reply to a JavaScript confirm and the back button. The confirm
 * is raised by calling the chrome client directly, so the result depends only on the activity's
 * own handler.
 */
package com.jallavik.card.flows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.TextView;

import com.jallavik.card.AppTestBase;
import com.jallavik.card.R;
import com.jallavik.card.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The web page screen loads its path, answers the page's confirm, and has a title bar and a back button that closes it. */
public class WebPageTest extends AppTestBase {

    @Test
    public void webPageLoadsPathAnswersConfirmWithTitleAndBack() {
        // The URL must reach the WebView unchanged, because the next assert compares it character
        // for character.
        String path = server.baseUrl() + "/page/notice.html";
        WebViewActivity page = start(WebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("type", 1).putExtra("path", path));
        WebView web = page.findViewById(R.id.mViewParent);
        assertEquals(path, shadowOf(web).getLastLoadedUrl());
        // With type 1 the title bar is expected to read 详情.
        assertEquals("详情", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        JsResult confirm = new JsResult(r -> { });
        // The handler is expected to cancel rather than accept the confirm, as wasCancelled shows.
        shadowOf(web).getWebChromeClient().onJsConfirm(web, path, "?", confirm);
        assertTrue(shadowOf(confirm).wasCancelled());
        View back = page.findViewById(R.id.ll_back);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertTrue(page.isFinishing());
    }
}
