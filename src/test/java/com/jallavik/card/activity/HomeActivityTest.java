/*
 * Checks the project screen opened by id: the punch countdown getTime writes into tv_djs, which of
 * three action views shows for each status, the clock thread ending on exit, sign-in gating, the
 * deposit-tip event, and the error view with retry. Times are built from today's local midnight,
 * so the expected countdowns hold on any run date. The open helper waits for the project title as
 * the sign that loading finished.
 */
package com.jallavik.card.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jallavik.card.AppTestBase;
import com.jallavik.card.R;
import com.jallavik.card.bean.HomeData;
import com.jallavik.card.event.MessageEvent;
import com.jallavik.card.view.DepositTipDialog;
import com.vise.xsnow.event.BusManager;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class HomeActivityTest extends AppTestBase {

    /**
     * One hour in milliseconds; 15 * H / 2 is therefore 07:30.
     */
    private static final long H = 3600_000L;

    /**
     * A null title skips the wait, for loads that are expected to fail.
     */
    private HomeActivity open(int id, String title) {
        HomeActivity home = start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("id", id));
        if (title != null) waitFor(() -> home.tv_title.getText().toString().equals(title));
        return home;
    }

    /**
     * Calls getTime with a fixed clock and strips the label, so only the hours/minutes/seconds
     * text is compared.
     */
    private static String countdown(HomeActivity home, HomeData data, long now, String begin) {
        home.getTime(data, now, begin);
        return home.tv_djs.getText().toString().replace("打卡倒计时: ", "");
    }

    /** getTime counts down to today's start before the window, to tomorrow's after it or on the first-payment day. */
    @Test
    public void countdownAroundWindowAndFirstPayDay() {
        HomeActivity home = open(1, "全天打卡");
        long midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        HomeData data = new HomeData();
        data.punchEndTime = "08:00";
        // At 05:00 with a 06:00 start, the window has not begun, so the count runs one hour to
        // today's start.
        assertEquals("1时0分0秒", countdown(home, data, midnight + 5 * H, "06:00"));
        // At 07:30 the 06:00 start has passed, so the count runs to tomorrow's 06:00: 24h minus
        // 1h30m gives 22h30m.
        assertEquals("22时30分0秒", countdown(home, data, midnight + 15 * H / 2, "06:00"));
        // An unparsable begin string still gives one hour at 05:00, the same result as "06:00".
        assertEquals("1时0分0秒", countdown(home, data, midnight + 5 * H, "no time"));
        // firstPayTime is in seconds; 20 h before midnight falls on yesterday and leaves both
        // results unchanged.
        data.firstPayTime = (midnight - 20 * H) / 1000;
        assertEquals("22时30分0秒", countdown(home, data, midnight + 15 * H / 2, "06:00"));
        assertEquals("1时0分0秒", countdown(home, data, midnight + 5 * H, "06:00"));
        // A first payment today at 01:00 makes 05:00 count to tomorrow instead: 19h left today
        // plus 6h gives 25h.
        data.firstPayTime = (midnight + H) / 1000;
        assertEquals("25时0分0秒", countdown(home, data, midnight + 5 * H, "06:00"));
    }

    /** Status 1/2/3 shows join, waiting or punch; the countdown reaching the start shows punch and restarts for a day. */
    @Test
    public void buttonsByStatusAndCountdownEnd() {
        HomeActivity home = open(1, "全天打卡");
        long midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        HomeData data = new HomeData();
        data.punchEndTime = "08:00";
        // Indexed by status - 1: status 1 shows tv_agree, 2 shows ll_status_2, 3 shows tv_dk, and
        // the other two must be GONE.
        View[] buttons = {home.tv_agree, home.ll_status_2, home.tv_dk};
        for (int status = 1; status <= 3; status++) {
            data.status = status;
            home.getTime(data, midnight + 7 * H, "06:00");
            for (int i = 0; i < 3; i++) {
                assertEquals("status " + status + " button " + i, i == status - 1 ? View.VISIBLE : View.GONE, buttons[i].getVisibility());
            }
        }
        data.status = 2;
        // Two seconds before 06:00 with status 2, the waiting view stays up until the count ends.
        assertEquals("0时0分2秒", countdown(home, data, midnight + 6 * H - 2000, "06:00"));
        assertEquals(View.VISIBLE, home.ll_status_2.getVisibility());
        // Idling 2.5 s lets the two-second count expire; the screen then switches to the punch
        // view and restarts the count one second under a full day.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(View.VISIBLE, home.tv_dk.getVisibility());
        assertEquals(View.GONE, home.ll_status_2.getVisibility());
        assertEquals("打卡倒计时: 23时59分59秒", home.tv_djs.getText().toString());
    }

    /** Leaving the screen ends its clock thread and its countdown. */
    @Test
    public void leavingEndsClockAndCountdown() throws Exception {
        // Built with a controller rather than start, so the test can pause, stop and destroy the
        // screen itself.
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("id", 1)).setup();
        HomeActivity home = screen.get();
        waitFor(home.clockThread::isAlive);
        home.ll_back.performClick();
        screen.pause().stop().destroy();
        // The 3 s bound on join makes a thread that never ends fail the assert instead of hanging
        // the test.
        home.clockThread.join(3000);
        assertFalse(home.clockThread.isAlive());
        // The text is captured after destroy; three more idle seconds must leave it unchanged,
        // which shows the countdown stopped too.
        String countdown = home.tv_djs.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(countdown, home.tv_djs.getText().toString());
    }

    /** Without a user, join opens LoginActivity and punch only asks to sign in. */
    @Test
    public void noUserJoinOpensLogin() {
        // Project 2 is opened without signIn, so no user is stored.
        HomeActivity home = open(2, "早起挑战");
        home.tv_agree.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.tv_dk.performClick();
        assertEquals("请先登录", lastToast());
        // The punch tap starts nothing, since the join tap's LoginActivity intent was already
        // taken by the earlier getNextStartedActivity.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    /** The "CHONGZHI" event asks user/depositType and shows the deposit tip. */
    @Test
    public void chongzhiShowsDepositTip() throws Exception {
        // signIn comes before open, so the user/depositType request has a user to answer for.
        signIn();
        HomeActivity home = open(1, "全天打卡");
        BusManager.getBus().post(new MessageEvent("CHONGZHI"));
        waitFor(() -> lastDialog() instanceof DepositTipDialog);
        assertEquals("已支付挑战金20.00元", ((TextView) lastDialog().findViewById(R.id.tv_msg)).getText().toString());
        assertEquals("每天00:00-23:59打卡", ((TextView) lastDialog().findViewById(R.id.tv_time)).getText().toString());
    }

    /** A failed project load shows the error view; retry reloads. */
    @Test
    public void failedLoadShowsErrorWithRetry() {
        // Project 99 is one the server does not have; no title is awaited because the load fails.
        HomeActivity home = open(99, null);
        // The error view is taken as the last child of the screen's root container.
        ViewGroup error = (ViewGroup) home.view.getChildAt(home.view.getChildCount() - 1);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("挑战不存在", ((TextView) error.getChildAt(0)).getText().toString());
        assertEquals(View.GONE, home.sv.getVisibility());
        // Pointing projectId at an existing project before tapping retry shows that the reload
        // uses the current field value.
        home.projectId = 1;
        ((Button) error.getChildAt(1)).performClick();
        waitFor(() -> home.sv.getVisibility() == View.VISIBLE);
        assertEquals("全天打卡", home.tv_title.getText().toString());
        assertEquals(View.GONE, error.getVisibility());
    }
}
