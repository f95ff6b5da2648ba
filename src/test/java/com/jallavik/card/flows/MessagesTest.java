/*
 * Signs in, records app events and opens the message list. It waits for three rows and the read
 * event, checks their order, and checks that the second row opens its page. It then starts the
 * detail screen for message 3 and checks its title and body.
 */
package com.jallavik.card.flows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.jallavik.card.AppTestBase;
import com.jallavik.card.R;
import com.jallavik.card.activity.MsgDetailActivity;
import com.jallavik.card.activity.MsgListActivity;
import com.jallavik.card.activity.WebViewActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The message list marks all read, a type-2 message opens its page, the detail screen shows one. */
public class MessagesTest extends AppTestBase {

    @Test
    public void listMarksReadOpensTypeTwoPageAndDetailShowsMessage() throws Exception {
        signIn();
        List<String> events = recordEvents();
        MsgListActivity list = start(MsgListActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The rows and the read event can come at different moments, so the test waits for both.
        waitFor(() -> rows.getChildCount() == 3 && events.contains("read"));
        String shown = texts(rows);
        assertTrue(shown, shown.indexOf("奖励已发放") < shown.indexOf("活动通知") && shown.contains("系统通知"));
        rows.getChildAt(1).performClick();
        Intent page = shadowOf(list).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The type-2 message opens a web page built from the server's base URL and the message id
        // 2.
        assertEquals(server.baseUrl() + "/page/msg.html?id=2", page.getStringExtra("path"));

        MsgDetailActivity detail = start(MsgDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MsgDetailActivity.class).putExtra("id", 3));
        waitFor(() -> texts(detail.findViewById(R.id.tv_content)).contains("你的打卡奖励1.90元已发放到余额。"));
        // texts adds ' | ' after each text, so removing it leaves only the bare title.
        assertEquals("奖励已发放", texts(detail.findViewById(R.id.tv_title1)).replace(" | ", ""));
    }
}
