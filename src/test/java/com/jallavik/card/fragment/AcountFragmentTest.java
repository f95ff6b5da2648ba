package com.jallavik.card.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jallavik.card.AppTestBase;
import com.jallavik.card.MainActivity;
import com.jallavik.card.R;
import com.jallavik.card.activity.LoginActivity;

import org.junit.Test;

/** Account tab: a refresh refused for a token the server no longer knows forgets the user, so the tab asks to sign in. */
public class AcountFragmentTest extends AppTestBase {

    @Test
    public void refusedRefreshForgetsUserAndTabAsksToSignIn() throws Exception {
        MainActivity main = signInWithUser();
        View tab = ((ViewGroup) main.findViewById(R.id.mainTabBar)).getChildAt(3);
        tab.performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("个人中心") != null);
        View page = main.getSupportFragmentManager().findFragmentByTag("个人中心").getView();
        waitFor(() -> texts(page).contains("我的ID: 1001"));
        com.vise.xsnow.c.b.a().b("Token", "expired");
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 5; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 5 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent ev = MotionEvent.obtain(t, t + i * 16, action, 10, 10 + 100 * Math.min(i, 4), 0);
            page.findViewById(R.id.refreshLayout).dispatchTouchEvent(ev);
            ev.recycle();
        }
        waitFor(() -> com.vise.xsnow.c.b.a().a("user") == null);
        tab.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
