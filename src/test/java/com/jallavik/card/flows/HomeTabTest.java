/*
 * Opens the main screen without signing in and waits for the project list and the notice line. It
 * then taps the second card and checks the intent that the tap starts.
 */
package com.jallavik.card.flows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jallavik.card.AppTestBase;
import com.jallavik.card.MainActivity;
import com.jallavik.card.R;
import com.jallavik.card.activity.HomeActivity;

import org.junit.Test;

/** The home tab lists the projects by category with the notice line, and a card opens its project. */
public class HomeTabTest extends AppTestBase {

    @Test
    public void listsProjectsByCategoryAndCardOpensProject() {
        MainActivity main = start(MainActivity.class, null);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        waitFor(() -> texts(list).contains("夜跑打卡"));
        // The expected prefix fixes the order: a category heading comes before the fields of its
        // first card.
        assertTrue(texts(list).startsWith("早起 | 全天打卡 | 可瓜分80.00元挑战金 | 一天里任何时候都能打卡 | 早起挑战 | "));
        waitFor(() -> ((TextView) main.findViewById(R.id.tv_gg)).getText().toString().equals("坚持每日打卡，瓜分挑战金！"));
        list.getChildAt(1).findViewById(R.id.ll_item).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The second card carries project id 1. Because 0 is the default, a missing extra makes
        // this fail.
        assertEquals(1, next.getIntExtra("id", 0));
    }
}
