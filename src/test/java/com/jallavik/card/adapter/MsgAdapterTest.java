/*
 * Binds three MsgBean rows with typeId 1, 2 and 3 into a RecyclerView inside a bare Activity. It
 * checks each row's icon resource and which rows start a WebViewActivity when tapped.
 */
package com.jallavik.card.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jallavik.card.AppTestBase;
import com.jallavik.card.R;
import com.jallavik.card.activity.WebViewActivity;
import com.jallavik.card.bean.MsgBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Message rows: the notice icon for type 1, the message icon else; only type 2 opens a page, at the prefix known at the tap. */
public class MsgAdapterTest extends AppTestBase {

    @Test
    public void iconsByTypeAndOnlyTypeTwoOpensItsPage() {
        List<MsgBean> messages = new ArrayList<>();
        for (int type = 1; type <= 3; type++) {
            MsgBean bean = new MsgBean();
            // Ids 11, 12 and 13, so the type-2 row's page must end in 12.
            bean.id = 10 + type;
            bean.typeId = type;
            bean.createTime = System.currentTimeMillis() / 1000;
            messages.add(bean);
        }
        MsgAdapter adapter = new MsgAdapter();
        adapter.setNewData(messages);
        Activity activity = Robolectric.setupActivity(Activity.class);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // After settling, the rows are laid out, so getChildAt returns bound views.
        settle(50);

        int[] icons = {R.mipmap.notify, R.mipmap.msg, R.mipmap.msg};
        for (int i = 0; i < 3; i++) {
            assertEquals(icons[i], shadowOf(list.getChildAt(i).findViewById(R.id.iv_img).getBackground()).getCreatedFromResId());
        }
        // Types 1 and 3 are tapped before any prefix is set, and neither starts an activity.
        list.getChildAt(0).performClick();
        list.getChildAt(2).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The prefix is set after binding, yet the type-2 tap uses it: the path is built at tap
        // time from the prefix plus the id.
        adapter.setPathPrefix("http://host/msg?id=");
        list.getChildAt(1).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://host/msg?id=12", page.getStringExtra("path"));
    }
}
