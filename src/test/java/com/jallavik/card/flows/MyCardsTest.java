/*
 * Signs in, opens my cards and waits for the single joined project. It checks the text shown from
 * the heading onwards, then taps the card to check the project screen it opens.
 */
package com.jallavik.card.flows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.jallavik.card.AppTestBase;
import com.jallavik.card.R;
import com.jallavik.card.activity.HomeActivity;
import com.jallavik.card.activity.MyCardActivity;

import org.junit.Test;

/** My cards lists the joined projects from project/myList; a card opens HomeActivity with its id. */
public class MyCardsTest extends AppTestBase {

    @Test
    public void myCardsListJoinedProjects() throws Exception {
        signIn();
        MyCardActivity cards = start(MyCardActivity.class, null);
        RecyclerView list = cards.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 1);
        String shown = texts(cards.getWindow().getDecorView());
        // Cutting the text at the heading skips whatever the window shows above it, so only the
        // list section is compared.
        assertEquals("我的打卡 | 正在打卡 | 全天打卡 | 80.00 | 一天里任何时候都能打卡 | ", shown.substring(shown.indexOf("我的打卡")));
        // With one project joined, the empty-state text must not appear.
        assertFalse(shown.contains("未参与打卡"));
        list.getChildAt(0).findViewById(R.id.rl_item).performClick();
        Intent next = shadowOf(cards).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("id", 0));
    }
}
