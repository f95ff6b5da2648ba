/*
 * Opens the deposit log without a token and checks the refusal text, the retry button and the
 * toast. It then stores a token and taps retry to load and list the deposits.
 */
package com.jallavik.card.flows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.jallavik.card.AppTestBase;
import com.jallavik.card.R;
import com.jallavik.card.activity.InvestmentDetailActivity;
import com.vise.xsnow.cache.SpCache;

import org.junit.Test;

/** The deposit log shows a refusal with retry; retry refreshes and lists my/depositLog. */
public class DepositLogTest extends AppTestBase {

    @Test
    public void refusedThenRetryListsDeposits() {
        InvestmentDetailActivity screen = start(InvestmentDetailActivity.class, null);
        ViewGroup loading = screen.findViewById(R.id.view);
        waitFor(() -> texts(loading).contains("重试"));
        assertEquals("请先登录 | 重试 | ", texts(loading));
        assertEquals("请先登录", lastToast());

        SpCache.getInstance().put("Token", "token-1001");
        // The error view is the last child of the loading container, and its second child is the
        // retry button. Tapping it reloads using the token just stored.
        View error = loading.getChildAt(loading.getChildCount() - 1);
        ((ViewGroup) error).getChildAt(1).performClick();
        waitFor(() -> texts(loading).contains("支付挑战金"));
        assertTrue(texts(loading), texts(loading).startsWith("支付挑战金 | 20.00 | "));
    }
}
