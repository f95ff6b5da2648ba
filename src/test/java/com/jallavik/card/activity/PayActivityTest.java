package com.jallavik.card.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.jallavik.card.AppTestBase;
import com.jallavik.card.R;
import com.jallavik.card.view.dialog.MsgDialog;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PayActivityTest extends AppTestBase {

    private PayActivity pay(String amount, int projectId, boolean waitOrder) throws Exception {
        signIn();
        PayActivity pay = start(PayActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("amount", amount).putExtra("projectId", projectId));
        if (waitOrder) waitFor(() -> pay.payBean != null);
        return pay;
    }

    /** A refused order shows a MsgDialog that can't be cancelled and closes the screen on confirm. */
    @Test
    public void refusedOrderShowsMsgDialog() throws Exception {
        PayActivity pay = pay("0", 2, false);
        waitFor(() -> lastDialog() instanceof MsgDialog);
        assertEquals("金额错误", ((TextView) lastDialog().findViewById(R.id.tv_msg)).getText().toString());
        assertFalse(shadowOf(lastDialog()).isCancelable());
        lastDialog().findViewById(R.id.tv_sure).performClick();
        assertTrue(pay.isFinishing());
    }

    /** A short balance toasts and re-enables balance pay; Alipay answering unpaid toasts "充值失败" and re-enables Alipay. */
    @Test
    public void shortBalanceAndUnpaidAlipay() throws Exception {
        PayActivity pay = pay("50", 2, true);
        pay.ll_ye.performClick();
        assertFalse(pay.ll_ye.isEnabled());
        waitFor(() -> pay.ll_ye.isEnabled());
        assertEquals("余额不足", lastToast());
        pay.ll_zfb.performClick();
        assertFalse(pay.ll_zfb.isEnabled());
        waitFor(() -> pay.ll_zfb.isEnabled());
        assertEquals("充值失败", lastToast());
        assertFalse(pay.isFinishing());
    }

    /** Alipay answering "9000" is confirmed by order/clickAliNotify: refused until the server has Alipay's word, then it posts "TIXIAN" and "CHONGZHI" and closes. */
    @Test
    public void paidAlipayConfirmsAndCloses() throws Exception {
        PayActivity pay = pay("50", 2, true);
        List<String> events = recordEvents();
        PayTask.setTestResultStatus("9000");
        pay.ll_zfb.performClick();
        waitFor(() -> pay.ll_zfb.isEnabled());
        assertEquals("订单未支付", lastToast());
        assertEquals(List.of(), events);
        server.setAlipayPaid(true);
        pay.ll_zfb.performClick();
        waitFor(pay::isFinishing);
        assertEquals(List.of("TIXIAN", "CHONGZHI"), events);
    }
}
