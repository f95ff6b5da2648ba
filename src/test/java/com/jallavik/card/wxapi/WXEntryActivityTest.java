/*
 * Sends a WeChat sign-in request through the app's WeChat API and checks the entry activity it
 * starts. That activity must finish without a token stored in SpCache, and the last toast tells
 * the two cases apart.
 */
package com.jallavik.card.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jallavik.card.AppTestBase;
import com.jallavik.card.app.MyApplication;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.vise.xsnow.cache.SpCache;

import org.junit.Test;

/** WXEntryActivity's failing paths: a cancelled sign-in and a code WeChat refuses both close it without a token. */
public class WXEntryActivityTest extends AppTestBase {

    @Test
    public void cancelAndRefusedCodeCloseWithoutToken() throws Exception {
        assertEquals("登录取消了", answer(null));
        assertEquals("授权失败", answer("null"));
    }

    private String answer(String code) throws ClassNotFoundException {
        // The null case leaves wx.code as it is; since it runs first, it sees no code set by this
        // test.
        if (code != null) System.setProperty("wx.code", code);
        MyApplication.getInstance().getWxApi().sendReq(new SendAuth.Req());
        Activity entry = startNext();
        waitFor(entry::isFinishing);
        assertNull(SpCache.getInstance().get("Token"));
        return lastToast();
    }
}
