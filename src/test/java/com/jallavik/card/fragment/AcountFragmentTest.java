/*
 * Starts from a signed-in account tab, swaps the cached token for one the server rejects, then
 * pulls to refresh. The test waits for both the user entry to vanish and the header to read 刷新完成.
 * Only then does it click the account tab, which is expected to start LoginActivity.
 */
package com.jallavik.card.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallavik.card.AppTestBase;
import com.jallavik.card.MainActivity;
import com.jallavik.card.R;
import com.jallavik.card.activity.LoginActivity;
import com.vise.xsnow.cache.SpCache;

import org.junit.Test;

/** Account tab: a refresh refused for a token the server no longer knows ends, and forgets the user, so the tab asks to sign in. */
public class AcountFragmentTest extends AppTestBase {

    @Test
    public void refusedRefreshForgetsUserAndTabAsksToSignIn() throws Exception {
        MainActivity main = signInWithUser();
        View page = accountTab(main);
        // Both the money text and tv_status2 show the signed-in state before the token is changed.
        waitFor(() -> texts(page).contains("¥ 51.90元") && page.findViewById(R.id.tv_status2).getVisibility() == View.VISIBLE);
        SpCache.getInstance().put("Token", "expired");
        ViewGroup layout = page.findViewById(R.id.refreshLayout);
        drag(layout, 400);
        waitFor(() -> SpCache.getInstance().get("user") == null);
        // Child 0 of the refresh layout is its header text; reaching 刷新完成 shows that the refused
        // request still ends the refresh.
        waitFor(() -> ((TextView) layout.getChildAt(0)).getText().toString().equals("刷新完成"));
        ((ViewGroup) main.findViewById(R.id.mainTabBar)).getChildAt(3).performClick();
        // With the user forgotten, the account tab now starts login instead of showing.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
