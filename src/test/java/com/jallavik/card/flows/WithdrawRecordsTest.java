/*
 * Puts a token straight into the cache instead of signing in, opens the records screen, and reads
 * its whole list as one text.
 */
package com.jallavik.card.flows;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.jallavik.card.AppTestBase;
import com.jallavik.card.R;
import com.jallavik.card.activity.WithdrawListActivity;
import com.vise.xsnow.cache.SpCache;

import org.junit.Test;

/** The withdraw records list my/withdrawRecord with amount, status and times. */
public class WithdrawRecordsTest extends AppTestBase {

    @Test
    public void listsWithdrawRecords() {
        // Only a token is stored; no user entry is put in the cache.
        SpCache.getInstance().put("Token", "token-1001");
        WithdrawListActivity screen = start(WithdrawListActivity.class, null);
        View list = screen.findViewById(R.id.view);
        waitFor(() -> texts(list).contains("¥"));
        String shown = texts(list);
        // The day's last digit and both times are left open, so the expected text does not tie the
        // test to one time zone.
        assertTrue(shown, shown.matches("¥ 5\\.0 \\| 申请时间: 2024-05-2\\d [\\d:]{8} \\| 打款时间: 2024-05-2\\d [\\d:]{8} \\| 已完成 \\| "));
    }
}
