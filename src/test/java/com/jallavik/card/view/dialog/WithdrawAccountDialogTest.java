/*
 * Exercises the refused withdrawal against the test base's server. A direct request to the
 * withdraw endpoint goes out first, carrying the token the app will also use, so the form's own
 * request is the second one for that token.
 */
package com.jallavik.card.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.jallavik.card.AppTestBase;
import com.jallavik.card.R;
import com.vise.xsnow.cache.SpCache;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Withdraw refusal: with nothing left to withdraw the server's message is toasted and the failure dialog replaces the form. */
public class WithdrawAccountDialogTest extends AppTestBase {

    @Test
    public void nothingWithdrawableIsRefused() throws Exception {
        // getInputStream sends the request; an error status makes it throw, which fails the test
        // here.
        HttpURLConnection first = (HttpURLConnection) new URL(server.baseUrl() + "/v1/user/withdraw?names=a&account=b").openConnection();
        first.setRequestProperty("Token", "token-1001");
        first.getInputStream().close();
        SpCache.getInstance().put("Token", "token-1001");

        Activity host = Robolectric.setupActivity(Activity.class);
        WithdrawAccountDialog form = new WithdrawAccountDialog(host);
        form.show();
        ((EditText) form.findViewById(R.id.et_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_number)).setText("zs@example.com");
        form.findViewById(R.id.tv_sure).performClick();
        // The confirm button is already disabled straight after the click, while the request is
        // under way.
        assertFalse(form.findViewById(R.id.tv_sure).isEnabled());
        // The answer arrives after the click returns, so the test waits until the newest dialog is
        // the result dialog before reading its title.
        waitFor(() -> lastDialog() instanceof WithdrawResultDialog);
        assertEquals("提现失败", ((TextView) lastDialog().findViewById(R.id.tv_title)).getText().toString());
        assertEquals("暂无可提现余额", lastToast());
        assertFalse(form.isShowing());
    }
}
