package com.jallavik.card.flows;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.jallavik.card.AppTestBase;
import com.jallavik.card.R;
import com.jallavik.card.activity.MyMoneyActivity;

import org.junit.Test;

/** The wallet, opened from the account tab, shows balance, withdrawable and invested from user/purse (WithdrawTest sees "TIXIAN" reload them). */
public class WalletTest extends AppTestBase {

    @Test
    public void walletShowsPurse() throws Exception {
        MyMoneyActivity wallet = openWallet();
        TextView balance = wallet.findViewById(R.id.tv_ye);
        TextView withdrawable = wallet.findViewById(R.id.tv_txye);
        TextView invested = wallet.findViewById(R.id.tv_money);
        waitFor(() -> balance.getText().length() > 0);
        assertEquals("31.9", balance.getText().toString());
        assertEquals("1.90", withdrawable.getText().toString());
        assertEquals("20.0", invested.getText().toString());
    }
}
