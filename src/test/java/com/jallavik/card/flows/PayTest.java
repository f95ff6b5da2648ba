/*
 * Signs in, opens project 2 and taps join once the title has loaded. It confirms the amount
 * dialog, then checks the order fields on the pay screen and pays from the balance. The flow ends
 * when the pay screen finishes and the deposit tip dialog shows the amount paid.
 */
package com.jallavik.card.flows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jallavik.card.AppTestBase;
import com.jallavik.card.R;
import com.jallavik.card.activity.HomeActivity;
import com.jallavik.card.view.DepositTipDialog;
import com.jallavik.card.view.dialog.PayAmountDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Join opens the amount dialog, the pay screen shows the order, balance pay closes it and the tip follows. */
public class PayTest extends AppTestBase {

    @Test
    public void joinPaysFromBalance() throws Exception {
        signInWithUser();
        HomeActivity home = start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("id", 2));
        View join = home.findViewById(R.id.tv_agree);
        waitFor(() -> ((TextView) home.findViewById(R.id.tv_title)).getText().toString().equals("早起挑战"));
        // For this project the join button is shown, so the flow can start from it.
        assertEquals(View.VISIBLE, join.getVisibility());
        join.performClick();
        Dialog amounts = lastDialog();
        assertTrue(amounts instanceof PayAmountDialog);
        assertEquals("支付1元参与挑战 | 支付5元参与挑战 | 支付10元参与挑战 | ", texts(amounts.findViewById(R.id.ll_data)));
        // Confirming without choosing takes the first amount, 1, which the pay screen then shows
        // as 1.00.
        amounts.findViewById(R.id.tv_sure).performClick();

        Activity pay = startNext();
        TextView amount = pay.findViewById(R.id.tv_amount);
        // The amount starts empty and is filled later, so the test waits for any text first.
        waitFor(() -> amount.getText().length() > 0);
        assertEquals("¥ 1.00元", amount.getText().toString());
        assertEquals("挑战金", ((TextView) pay.findViewById(R.id.tv_goods)).getText().toString());
        assertEquals("早起挑战", ((TextView) pay.findViewById(R.id.tv_goodsName)).getText().toString());
        assertTrue(((TextView) pay.findViewById(R.id.tv_payNo)).getText().toString().startsWith("P"));
        pay.findViewById(R.id.ll_ye).performClick();
        // Paying from the balance both closes the pay screen and raises the tip dialog, and both
        // must hold together.
        waitFor(() -> pay.isFinishing() && lastDialog() instanceof DepositTipDialog);
        assertEquals("已支付挑战金1.00元", ((TextView) lastDialog().findViewById(R.id.tv_msg)).getText().toString());
    }
}
