/*
 * Both tests sign in and open the tab at index 2 of the main screen. The first test checks the
 * ranking and the totals, switches to the user's own invitations, and opens and closes the rules
 * dialog. It then shares through the WXApi path and opens the guide page. The second test stops
 * the server and checks that each share button closes the dialog with a failure toast.
 */
package com.jallavik.card.flows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.jallavik.card.AppTestBase;
import com.jallavik.card.MainActivity;
import com.jallavik.card.R;
import com.jallavik.card.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The invitation tab: ranking, my invitations with totals, the rules dialog, sharing to WeChat and the guide page. */
public class InvitationTabTest extends AppTestBase {

    @Test
    public void invitationTabShowsRankRecordsRulesShareAndGuide() throws Exception {
        MainActivity main = signInWithUser();
        View page = openTab(main, 2, "邀请好友").getView();
        TextView count = page.findViewById(R.id.tv_num);
        // The ranking row and the count are filled in separately, so the test waits for both
        // together.
        waitFor(() -> texts(page.findViewById(R.id.ll_jl)).contains("小明 | 3个 | 3.0") && count.getText().toString().equals("3"));
        assertEquals("3.0", ((TextView) page.findViewById(R.id.tv_money)).getText().toString());
        ((TabLayout) page.findViewById(R.id.tab_FindFragment_title)).getTabAt(1).select();
        waitFor(() -> texts(page.findViewById(R.id.ll_yq)).contains("晨跑者"));
        // Switching tabs hides the ranking block and shows the invitation list in its place.
        assertTrue(texts(page), texts(page.findViewById(R.id.ll_yq)).contains("阿杰") && page.findViewById(R.id.ll_jl).getVisibility() == View.GONE);

        page.findViewById(R.id.ll_hd).performClick();
        waitFor(() -> lastDialog() != null && lastDialog().isShowing());
        assertTrue(texts(lastDialog().getWindow().getDecorView()).contains("邀请规则"));
        lastDialog().findViewById(R.id.tv_sure).performClick();

        page.findViewById(R.id.tv_share).performClick();
        waitFor(() -> lastDialog().isShowing() && lastDialog().findViewById(R.id.iv_wx) != null);
        Dialog share = lastDialog();
        share.findViewById(R.id.iv_wx).performClick();
        waitFor(() -> !share.isShowing());
        // The logged share must name scene 0 and an invite page that carries the user id 1001. The
        // host is matched loosely with .* rather than pinned.
        assertTrue(ShadowLog.getLogsForTag("WXApi").get(0).msg.matches("share scene=0 url=http://.*/page/invite.html\\?id=1001"));

        page.findViewById(R.id.tv_gonglue).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // The guide path is built on the test server's base URL.
        assertEquals(server.baseUrl() + "/page/guide.html", next.getStringExtra("path"));
    }

    @Test
    public void shareWhoseLogoCannotBeFetchedClosesAndSaysSo() throws Exception {
        View page = openTab(signInWithUser(), 2, "邀请好友").getView();
        page.findViewById(R.id.tv_share).performClick();
        waitFor(() -> lastDialog() != null && lastDialog().findViewById(R.id.iv_wx) != null);
        Dialog share = lastDialog();
        // The dialog is fetched once while the server still runs. After the stop, fetching the
        // logo fails for each button.
        server.stop();
        for (int button : new int[] {R.id.iv_wx, R.id.iv_zfb}) {
            // Toasts are cleared on every pass, so the failure text that is checked must come from
            // this button.
            ShadowToast.reset();
            page.findViewById(R.id.tv_share).performClick();
            share.findViewById(button).performClick();
            waitFor(() -> !share.isShowing() && "分享失败".equals(lastToast()));
        }
    }
}
