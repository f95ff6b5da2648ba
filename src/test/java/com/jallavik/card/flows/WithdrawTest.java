/*
 * Takes one withdrawal through the wallet. The wallet's sure button opens the account dialog, the
 * dialog's own sure button submits, and a result dialog follows while the account dialog closes. A
 * second press of the wallet button opens a new account dialog whose fields show what was entered
 * the first time.
 */
package com.jallavik.card.flows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.jallavik.card.AppTestBase;
import com.jallavik.card.R;
import com.jallavik.card.activity.MyMoneyActivity;
import com.jallavik.card.view.dialog.WithdrawAccountDialog;
import com.jallavik.card.view.dialog.WithdrawResultDialog;

import org.junit.Test;

/** The withdraw dialog sends name and account, shows the success dialog, reloads the wallet and remembers them. */
public class WithdrawTest extends AppTestBase {

    @Test
    public void withdrawSucceedsAndRemembersAccount() throws Exception {
        MyMoneyActivity wallet = openWallet();
        TextView withdrawable = wallet.findViewById(R.id.tv_txye);
        // Waiting for 1.90 ensures the purse has loaded before withdrawing, so the later change is
        // a reload rather than a first load.
        waitFor(() -> withdrawable.getText().toString().equals("1.90"));
        wallet.findViewById(R.id.tv_sure).performClick();
        Dialog account = lastDialog();
        assertTrue(account instanceof WithdrawAccountDialog);
        ((EditText) account.findViewById(R.id.et_name)).setText(" 张三 ");
        ((EditText) account.findViewById(R.id.et_number)).setText("zs@example.com");
        account.findViewById(R.id.tv_sure).performClick();
        waitFor(() -> lastDialog() instanceof WithdrawResultDialog);
        assertEquals("提现成功", ((TextView) lastDialog().findViewById(R.id.tv_title)).getText().toString());
        assertFalse(account.isShowing());
        // The withdrawable amount going from 1.90 to 0.00 shows the wallet reloaded after the
        // withdrawal.
        waitFor(() -> withdrawable.getText().toString().equals("0.00"));

        wallet.findViewById(R.id.tv_sure).performClick();
        // A fresh account dialog from the same button is expected to be prefilled with the trimmed
        // name and the account.
        assertEquals("张三", ((EditText) lastDialog().findViewById(R.id.et_name)).getText().toString());
        assertEquals("zs@example.com", ((EditText) lastDialog().findViewById(R.id.et_number)).getText().toString());
    }
}
