/*
 * Holds two independent checks on MainActivity's home tab. The first compares a guest with a
 * signed-in user: the unread badge and the message button both depend on who is signed in, and a
 * "read" MessageEvent posted on the bus hides the badge. The second pages the month header with
 * the previous and next buttons and folds the calendar, comparing against labels built from
 * YearMonth.now().
 */
package com.jallavik.card.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jallavik.card.AppTestBase;
import com.jallavik.card.MainActivity;
import com.jallavik.card.R;
import com.jallavik.card.activity.LoginActivity;
import com.jallavik.card.activity.MsgListActivity;
import com.jallavik.card.event.MessageEvent;
import com.necer.calendar.Miui9Calendar;
import com.vise.xsnow.event.BusManager;

import java.time.Duration;
import java.time.YearMonth;

import org.junit.Test;

/** Home tab rules: the unread count and message button by user, "read" clearing it; the calendar's paging and folding. */
public class HomeNewFragmentTest extends AppTestBase {

    @Test
    public void unreadCountAndMessageButtonFollowUser() throws Exception {
        MainActivity guest = start(MainActivity.class, null);
        TextView guestCount = guest.findViewById(R.id.tv_read_num);
        // For a guest the count settles at "0" and the badge is hidden.
        waitFor(() -> guestCount.getText().toString().equals("0"));
        assertEquals(View.GONE, guestCount.getVisibility());
        guest.findViewById(R.id.rl_right).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        // signInWithUser returns a new MainActivity, so its badge is read from its own view rather
        // than the guest's.
        MainActivity main = signInWithUser();
        TextView count = main.findViewById(R.id.tv_read_num);
        waitFor(() -> count.getText().toString().equals("2"));
        assertEquals(View.VISIBLE, count.getVisibility());
        main.findViewById(R.id.rl_right).performClick();
        assertEquals(MsgListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        BusManager.getBus().post(new MessageEvent("read"));
        // The check follows the post with no looper idle, so the badge must already be hidden by
        // the time post returns.
        assertEquals(View.GONE, count.getVisibility());
    }

    @Test
    public void calendarPagesMonthsAndFolds() {
        MainActivity main = start(MainActivity.class, null);
        TextView month = main.findViewById(R.id.tv_month);
        Miui9Calendar calendar = main.findViewById(R.id.miui9Calendar);
        YearMonth now = YearMonth.now();
        assertEquals(label(now), month.getText().toString());
        click(main, R.id.ll_pre);
        assertEquals(label(now.minusMonths(1)), month.getText().toString());
        // Previous once and then next twice nets one month ahead of the current month.
        click(main, R.id.ll_next);
        click(main, R.id.ll_next);
        assertEquals(label(now.plusMonths(1)), month.getText().toString());
        click(main, R.id.ll_show);
        assertTrue(calendar.isWeek());
        // ll_show folds the calendar to week view and turns tv_show by 180 degrees; a second click
        // turns it back to 0.
        assertEquals(180f, main.findViewById(R.id.tv_show).getRotation(), 0);
        click(main, R.id.ll_show);
        assertEquals(0f, main.findViewById(R.id.tv_show).getRotation(), 0);
    }

    /**
     * Each click idles the main looper for one simulated second, so the calendar's paging settles
     * before the header is read.
     */
    private static void click(MainActivity main, int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Gives year and month without zero padding; June 2024, for example, gives 2024年6月.
     */
    private static String label(YearMonth month) {
        return month.getYear() + "年" + month.getMonthValue() + "月";
    }
}
