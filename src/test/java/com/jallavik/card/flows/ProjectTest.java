/*
 * Signs in, opens project 1 and waits for its title and three avatars. It checks the people count,
 * the prize, the time window and the countdown, then opens the rules dialog. Last, it taps punch
 * and checks the intent that the tap starts. Here the join button is hidden and punch is shown
 * instead.
 */
package com.jallavik.card.flows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallavik.card.AppTestBase;
import com.jallavik.card.R;
import com.jallavik.card.activity.CodeActivity;
import com.jallavik.card.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The project screen shows the project's figures, window, countdown and avatars; punch opens CodeActivity. */
public class ProjectTest extends AppTestBase {

    @Test
    public void projectScreenShowsFiguresAndOpensPunch() throws Exception {
        signInWithUser();
        HomeActivity home = start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("id", 1));
        TextView title = home.findViewById(R.id.tv_title);
        ViewGroup avatars = home.findViewById(R.id.ll_user);
        // The title and the avatars are loaded separately, so the test waits for both before it
        // reads any figure.
        waitFor(() -> title.getText().toString().equals("全天打卡") && avatars.getChildCount() == 3);
        assertEquals("3", ((TextView) home.findViewById(R.id.tv_totalPeople)).getText().toString());
        assertEquals("80.00", ((TextView) home.findViewById(R.id.tv_totalFee)).getText().toString());
        assertEquals("打卡时间:  00:00-23:59", ((TextView) home.findViewById(R.id.tv_time)).getText().toString());
        String countdown = ((TextView) home.findViewById(R.id.tv_djs)).getText().toString();
        // The countdown depends on the current time, so only its shape is checked.
        assertTrue(countdown, countdown.matches("打卡倒计时: \\d+时\\d+分\\d+秒"));
        assertEquals(View.GONE, home.findViewById(R.id.tv_agree).getVisibility());

        home.findViewById(R.id.tv_tzgz).performClick();
        assertTrue(texts(lastDialog().getWindow().getDecorView()).contains("未打卡者的挑战金由打卡成功者瓜分"));
        View punch = home.findViewById(R.id.tv_dk);
        assertEquals(View.VISIBLE, punch.getVisibility());
        punch.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CodeActivity.class.getName(), next.getComponent().getClassName());
        // The punch screen receives the project id under the key projectId, not under id as the
        // project screen does.
        assertEquals(1, next.getIntExtra("projectId", 0));
    }
}
