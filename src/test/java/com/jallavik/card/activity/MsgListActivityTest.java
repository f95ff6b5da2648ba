/*
 * Pages through MsgListActivity against the test server using pull gestures on refreshLayout, and
 * checks MsgDetailActivity's state view. Both screens show a refusal with retry when no user is
 * stored, and a retry after sign-in loads the detail.
 */
package com.jallavik.card.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallavik.card.AppTestBase;
import com.jallavik.card.R;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Message screens: paging past the end toasts and keeps the list, a refresh reloads page 1, a failed page is asked again; no user is refused, retry loads after sign-in. */
public class MsgListActivityTest extends AppTestBase {

    @Test
    public void pagingPastTheEndKeepsListRefreshStartsOverAndFailedPageIsAskedAgain() throws Exception {
        signIn();
        MsgListActivity list = start(MsgListActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getChildCount() == 3);
        ViewGroup layout = list.findViewById(R.id.refreshLayout);
        // A negative drag pulls up for the next page; the three rows already shown are all there
        // is, so the screen toasts instead of adding rows.
        drag(layout, -400);
        waitFor(() -> "暂无更多消息".equals(lastToast()));
        // The toast count is noted so the refresh below can be shown to toast nothing.
        int toasts = ShadowToast.shownToastCount();
        // A positive drag pulls down to refresh; page 1 comes back with the same three rows.
        drag(layout, 400);
        waitFor(() -> ((TextView) layout.getChildAt(0)).getText().toString().equals("刷新完成"));
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(3, rows.getAdapter().getItemCount());
        assertTrue(rows.isShown());
        // With the server stopped, the next page fails; page stays 1, so a retry asks for the same
        // page again.
        server.stop();
        drag(layout, -400);
        waitFor(() -> texts(list.findViewById(R.id.view)).contains("重试"));
        assertEquals(1, list.page);
    }

    @Test
    public void withoutUserListAndDetailShowTheRefusalAndRetryLoadsAfterSignIn() throws Exception {
        MsgListActivity list = start(MsgListActivity.class, null);
        waitFor(() -> "请先登录".equals(lastToast()));
        assertTrue(texts(list.findViewById(R.id.view)).contains("请先登录 | 重试"));
        // The detail for message 3 shows the same refusal in its own state view.
        MsgDetailActivity detail = start(MsgDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MsgDetailActivity.class).putExtra("id", 3));
        View state = detail.findViewById(R.id.view);
        waitFor(() -> texts(state).equals("请先登录 | 重试 | "));
        signIn();
        ArrayList<View> retry = new ArrayList<>();
        state.findViewsWithText(retry, "重试", View.FIND_VIEWS_WITH_TEXT);
        // Retry after signIn loads again with the stored user and fills in the message detail.
        retry.get(0).performClick();
        waitFor(() -> texts(state).startsWith("奖励已发放 | "));
    }
}
