package com.jallavik.card.jobs;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.jallavik.card.AppTestBase;
import com.jallavik.card.R;
import com.jallavik.card.activity.MyMoneyActivity;
import com.jallavik.card.event.MessageEvent;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;

/** Job 11: the wallet shows balance, withdrawable and invested from user/purse; "TIXIAN" reloads them. */
public class WalletTest extends AppTestBase {

    @Test
    public void walletShowsPurseAndReloadsOnTixian() throws Exception {
        com.vise.xsnow.c.b.a().b("Token", "token-1001");
        MyMoneyActivity wallet;
        synchronized (server) { // holds the answer until the pages are laid out
            wallet = start(MyMoneyActivity.class, null);
        }
        TextView balance = wallet.findViewById(R.id.tv_ye);
        TextView withdrawable = wallet.findViewById(R.id.tv_txye);
        TextView invested = wallet.findViewById(R.id.tv_money);
        waitFor(() -> balance.getText().length() > 0);
        assertEquals("31.9", balance.getText().toString());
        assertEquals("1.90", withdrawable.getText().toString());
        assertEquals("20.0", invested.getText().toString());

        HttpURLConnection withdraw = (HttpURLConnection) new URL(server.baseUrl() + "/v1/user/withdraw?names=a&account=b").openConnection();
        withdraw.setRequestProperty("Token", "token-1001");
        withdraw.getInputStream().close();
        settle(200);
        assertEquals("1.90", withdrawable.getText().toString());
        com.vise.xsnow.event.a.a().a(new MessageEvent("TIXIAN"));
        waitFor(() -> withdrawable.getText().toString().equals("0.00"));
        assertEquals("30.0", balance.getText().toString());
    }
}
