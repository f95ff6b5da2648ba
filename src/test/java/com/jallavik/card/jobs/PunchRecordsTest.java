package com.jallavik.card.jobs;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import com.jallavik.card.AppTestBase;
import com.jallavik.card.R;
import com.jallavik.card.activity.MonthActivity;
import com.jallavik.card.view.calendar.calendar.CustomDate;
import com.jallavik.card.view.calendar.calendar.RecordState;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.Test;

/** Job 16: punch records of this month with the rule text; the picker loads another month, marking and counting its punched days. */
public class PunchRecordsTest extends AppTestBase {

    @Test
    public void showsMonthAndPicksAnother() {
        com.vise.xsnow.c.b.a().b("Token", "token-1001");
        MonthActivity screen = start(MonthActivity.class, null);
        TextView count = screen.findViewById(R.id.tv_num);
        TextView rule = screen.findViewById(R.id.tv_detail);
        waitFor(() -> count.getText().length() > 0 && rule.getText().length() > 0);
        assertEquals("0天", count.getText().toString());
        assertEquals("日历上标出的是你打卡成功的日子。", rule.getText().toString());

        screen.findViewById(R.id.ll_month).performClick();
        Dialog picker = lastDialog();
        pick(picker.findViewById(R.id.np_year), 2024);
        pick(picker.findViewById(R.id.np_month), 6);
        picker.findViewById(R.id.tv_sure).performClick();
        waitFor(() -> count.getText().toString().equals("3天"));
        assertEquals("2024年06月", ((TextView) screen.findViewById(R.id.tv_year)).getText() + "" + ((TextView) screen.findViewById(R.id.tv_month)).getText());
        LocalDate punched = Instant.ofEpochSecond(1717406100L).atZone(ZoneId.systemDefault()).toLocalDate();
        assertEquals(RecordState.Sign, screen.setSignDateStatus(new CustomDate(2024, 6, punched.getDayOfMonth(), 0)));
        assertEquals(RecordState.UnSign, screen.setSignDateStatus(new CustomDate(2024, 6, 20, 0)));
    }
}
