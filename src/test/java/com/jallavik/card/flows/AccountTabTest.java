/*
 * Signs in a user, opens the account tab and works through it from top to bottom. It waits for the
 * wallet and status to load and checks the profile figures. It then opens the status dialog and
 * the contact dialog, copies the app name and opens the share dialog. Last, it taps each of the
 * four entries. Every step reads from the same page view, or from the dialog or toast shown most
 * recently.
 */
package com.jallavik.card.flows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.jallavik.card.AppTestBase;
import com.jallavik.card.MainActivity;
import com.jallavik.card.R;
import com.jallavik.card.activity.MonthActivity;
import com.jallavik.card.activity.MyMoneyActivity;
import com.jallavik.card.activity.ProblemActivity;
import com.jallavik.card.activity.SettingActivity;
import com.jallavik.card.view.dialog.CardDetailDialog;
import com.jallavik.card.view.dialog.ShareDialog;
import com.jallavik.card.view.dialog.WechatContactDialog;

import java.time.LocalDate;

import org.junit.Test;

/** The account tab: profile, today's status and its dialog, wallet total, contact, copy, share and the four entries. */
public class AccountTabTest extends AppTestBase {

    @Test
    public void accountTabShowsProfileWalletDialogsAndEntries() throws Exception {
        MainActivity main = signInWithUser();
        View page = accountTab(main);
        // The wallet total and the status link are filled in after the tab opens, so the test
        // waits for both before it asserts anything.
        waitFor(() -> texts(page).contains("¥ 51.90元") && page.findViewById(R.id.tv_status2).getVisibility() == View.VISIBLE);
        assertTrue(texts(page), texts(page).contains("我的ID: 1001") && texts(page).contains("1.9元") && texts(page).contains("3天"));

        page.findViewById(R.id.tv_status2).performClick();
        assertTrue(lastDialog() instanceof CardDetailDialog && lastDialog().isShowing());
        LocalDate today = LocalDate.now();
        // The dialog writes the date without zero padding, so month 3 day 9 reads year-3-9 and the
        // expected text joins the raw numbers.
        assertTrue(texts(lastDialog().getWindow().getDecorView()).contains(
                today.getYear() + "-" + today.getMonthValue() + "-" + today.getDayOfMonth()));
        // The contact loads beside the profile; a tap before it has come only asks again, so tap as a user would until it shows.
        waitFor(() -> page.findViewById(R.id.ll_lianxi).performClick() && lastDialog() instanceof WechatContactDialog);
        assertTrue(texts(lastDialog().getWindow().getDecorView()).contains("添加微信:card_service"));

        page.findViewById(R.id.ll_wx).performClick();
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy happens within the tap itself, so the clipboard and the toast are checked
        // straight away without waiting.
        assertEquals("打卡APP", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(lastToast().startsWith("已复制【打卡APP】"));
        page.findViewById(R.id.ll_yq).performClick();
        waitFor(() -> lastDialog() instanceof ShareDialog && lastDialog().isShowing());

        // The two arrays are parallel: entry i must open screen i, so reordering one array without
        // the other breaks the loop.
        int[] entries = {R.id.ll_set, R.id.ll_money, R.id.ll_problem, R.id.ll_dk};
        Class<?>[] screens = {SettingActivity.class, MyMoneyActivity.class, ProblemActivity.class, MonthActivity.class};
        for (int i = 0; i < entries.length; i++) {
            page.findViewById(entries[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // screen that its own tap started.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
