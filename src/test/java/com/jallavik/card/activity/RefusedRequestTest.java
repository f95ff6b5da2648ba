/*
 * Starts three wallet screens with no stored user and checks how each handles the same refusal.
 * The withdraw list shows its empty text, the deposit log a refusal with retry, and MonthActivity
 * only a toast while tv_num stays empty.
 */
package com.jallavik.card.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.jallavik.card.AppTestBase;
import com.jallavik.card.R;

import org.junit.Test;

/** No stored user: the server refuses (401 "请先登录") and each wallet screen shows it its own way. */
public class RefusedRequestTest extends AppTestBase {

    @Test
    public void screensWithoutUser() {
        View records = start(WithdrawListActivity.class, null).findViewById(R.id.view);
        waitFor(() -> texts(records).equals("暂无数据 | "));

        View log = start(DepositActivity.class, null).findViewById(R.id.view);
        waitFor(() -> texts(log).equals("请先登录 | 重试 | "));

        MonthActivity month = start(MonthActivity.class, null);
        waitFor(() -> "请先登录".equals(lastToast()));
        assertEquals("", ((TextView) month.findViewById(R.id.tv_num)).getText().toString());
    }
}
