/*
 * Stores a token so the deposit screen can load, and checks that the first list holds only the
 * empty-state text. It then picks a day in the date dialog, confirms that the month label follows
 * the pick, and submits to load that day's entries.
 */
package com.jallavik.card.flows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.jallavik.card.AppTestBase;
import com.jallavik.card.R;
import com.jallavik.card.activity.DepositActivity;
import com.vise.xsnow.cache.SpCache;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.Test;

/** The balance log shows today's (empty) log, then the log of a date picked in the dialog. */
public class BalanceLogTest extends AppTestBase {

    @Test
    public void emptyTodayThenPickedDayShowsItsLog() {
        SpCache.getInstance().put("Token", "token-1001");
        DepositActivity screen = start(DepositActivity.class, null);
        View list = screen.findViewById(R.id.view);
        waitFor(() -> texts(list).equals("暂无数据 | "));

        // The fixed epoch second is turned into a day in the device's zone, so the picked day
        // matches whatever zone the test runs in.
        LocalDate day = Instant.ofEpochSecond(1717232400L).atZone(ZoneId.systemDefault()).toLocalDate();
        screen.findViewById(R.id.ll_date).performClick();
        Dialog picker = lastDialog();
        pick(picker.findViewById(R.id.np_year), day.getYear());
        pick(picker.findViewById(R.id.np_month), day.getMonthValue());
        pick(picker.findViewById(R.id.np_day), day.getDayOfMonth());
        picker.findViewById(R.id.tv_sure).performClick();
        assertEquals(day.getMonthValue() + "月", ((TextView) screen.findViewById(R.id.tv_month)).getText().toString());
        screen.findViewById(R.id.iv_submit).performClick();
        // Waiting for one entry and then asserting another checks that the list now holds the
        // picked day's rows, not today's empty state.
        waitFor(() -> texts(list).contains("余额支付挑战金"));
        assertTrue(texts(list), texts(list).contains("充值 | +50.00"));
    }
}
