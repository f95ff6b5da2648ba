/*
 * Two tests cover the punch records screen. The first opens it with only a token and checks an
 * empty current month and the rule text. It then picks another month and checks that month's count
 * and which days are marked. The second moves the server clock back 40 days and loads a project
 * screen. It then checks that the account tab's date and the records screen follow the server's
 * day, not the device's.
 */
package com.jallavik.card.flows;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jallavik.card.AppTestBase;
import com.jallavik.card.MainActivity;
import com.jallavik.card.R;
import com.jallavik.card.activity.HomeActivity;
import com.jallavik.card.activity.MonthActivity;
import com.jallavik.card.view.calendar.calendar.CustomDate;
import com.jallavik.card.view.calendar.calendar.RecordState;
import com.vise.xsnow.cache.SpCache;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Punch records of this month (the server's, once a project screen has told it) with the rule text; the picker loads another month, marking and counting its punched days. */
public class PunchRecordsTest extends AppTestBase {

    @Test
    public void showsMonthAndPicksAnother() {
        SpCache.getInstance().put("Token", "token-1001");
        MonthActivity screen = start(MonthActivity.class, null);
        TextView count = screen.findViewById(R.id.tv_num);
        TextView rule = screen.findViewById(R.id.tv_detail);
        // The count and the rule are filled in separately, so both must be non-empty before the
        // test asserts.
        waitFor(() -> count.getText().length() > 0 && rule.getText().length() > 0);
        assertEquals("0天", count.getText().toString());
        assertEquals("日历上标出的是你打卡成功的日子。", rule.getText().toString());

        screen.findViewById(R.id.ll_month).performClick();
        Dialog picker = lastDialog();
        pick(picker.findViewById(R.id.np_year), 2024);
        pick(picker.findViewById(R.id.np_month), 6);
        picker.findViewById(R.id.tv_sure).performClick();
        // Three punched days in the picked month give a count of 3天.
        waitFor(() -> count.getText().toString().equals("3天"));
        assertEquals("2024年06月", ((TextView) screen.findViewById(R.id.tv_year)).getText() + "" + ((TextView) screen.findViewById(R.id.tv_month)).getText());
        // The fixed epoch second is turned into a day in the device zone, so the day checked
        // matches whatever zone the test runs in.
        LocalDate punched = Instant.ofEpochSecond(1717406100L).atZone(ZoneId.systemDefault()).toLocalDate();
        assertEquals(RecordState.Sign, screen.setSignDateStatus(new CustomDate(2024, 6, punched.getDayOfMonth(), 0)));
        // Day 20 has no punch, so the same call returns UnSign.
        assertEquals(RecordState.UnSign, screen.setSignDateStatus(new CustomDate(2024, 6, 20, 0)));
    }

    @Test
    public void opensOnTheServersMonthAfterAProjectLoaded() throws Exception {
        // Forty days is longer than any month, so the server's month is always earlier than the
        // device's month.
        server.shiftClock(-40 * 86400L); // a server month that the device's clock is past
        LocalDate serverDay = LocalDate.now().minusDays(40);
        MainActivity main = signInWithUser();
        HomeActivity home = start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("id", 1));
        // A title being set is the sign that the project screen has loaded.
        waitFor(() -> ((TextView) home.findViewById(R.id.tv_title)).getText().length() > 0);
        View account = accountTab(main);
        TextView time = account.findViewById(R.id.tv_time);
        waitFor(() -> time.getText().length() > 0);
        // Month and day are zero-padded, so month 3 day 9 reads 03月09日.
        assertEquals(String.format("%02d月%02d日", serverDay.getMonthValue(), serverDay.getDayOfMonth()), time.getText().toString());

        account.findViewById(R.id.ll_dk).performClick();
        // The records screen opens on the server's year and month, zero-padded in the same way.
        Activity records = startNext();
        assertEquals(String.format("%d年%02d月", serverDay.getYear(), serverDay.getMonthValue()),
                ((TextView) records.findViewById(R.id.tv_year)).getText() + "" + ((TextView) records.findViewById(R.id.tv_month)).getText());
    }
}
