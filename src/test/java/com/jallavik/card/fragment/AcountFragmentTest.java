package com.jallavik.card.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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
        View page = accountTab(main);
        waitFor(() -> texts(page).contains("我的ID: 1001"));
        com.vise.xsnow.c.b.a().b("Token", "expired");
        drag(page.findViewById(R.id.refreshLayout), 400);
        waitFor(() -> com.vise.xsnow.c.b.a().a("user") == null);
        ((ViewGroup) main.findViewById(R.id.mainTabBar)).getChildAt(3).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
