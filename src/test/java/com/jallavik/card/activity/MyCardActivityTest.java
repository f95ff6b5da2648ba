/*
 * Opens MyCardActivity first without a token, then after a WeChat sign-in. In both the refused and
 * the empty case, the card list stays hidden and the state view carries the text.
 */
package com.jallavik.card.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.jallavik.card.AppTestBase;
import com.jallavik.card.app.MyApplication;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.vise.xsnow.cache.SpCache;

import org.junit.Test;

public class MyCardActivityTest extends AppTestBase {

    /** A user with no cards sees "未参与打卡"; without a token the refusal shows the error view. */
    @Test
    public void noCardsShowsEmptyAndRefusalShowsError() throws Exception {
        MyCardActivity cards = start(MyCardActivity.class, null);
        waitFor(() -> texts(cards.view).contains("请先登录"));
        assertEquals(View.GONE, cards.recyclerView.getVisibility());
        assertEquals("请先登录", lastToast());

        // Sending a SendAuth request and running the screen it starts is how this test signs in;
        // it then waits for the stored Token.
        System.setProperty("wx.code", "code-new");
        MyApplication.getInstance().getWxApi().sendReq(new SendAuth.Req());
        startNext();
        waitFor(() -> SpCache.getInstance().get("Token") != null);
        MyCardActivity empty = start(MyCardActivity.class, null);
        waitFor(() -> texts(empty.view).contains("未参与打卡"));
        assertEquals(View.GONE, empty.recyclerView.getVisibility());
    }
}
