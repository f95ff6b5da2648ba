/*
 * Signs in and hosts the records fragment in a bare activity through a synchronous commit. It then
 * marks the fragment visible, waits for the invited friends to load, and checks each row's place
 * number.
 */
package com.jallavik.card.flows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jallavik.card.AppTestBase;
import com.jallavik.card.R;
import com.jallavik.card.fragment.InvitationBFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The invitation records fragment, hosted by a plain screen, lists the user's invited friends with their places. */
public class InvitationRecordsTest extends AppTestBase {

    @Test
    public void hostedRecordsFragmentListsInvitedFriends() throws Exception {
        signIn();
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        InvitationBFragment records = new InvitationBFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, records).commitNow();
        // The visibility hint is set by hand after commitNow, so the fragment's view already
        // exists when the hint arrives.
        records.setUserVisibleHint(true);
        waitFor(() -> texts(records.getView()).contains("晨跑者"));
        String shown = texts(records.getView());
        assertTrue(shown, shown.contains("阿杰") && shown.contains("Lily") && shown.contains("1.00"));
        RecyclerView rows = records.getView().findViewById(R.id.rv_data);
        // Places start at one: child i must show i + 1, so the first row reads 1.
        for (int i = 0; i < rows.getChildCount(); i++) {
            assertEquals(String.valueOf(i + 1), ((TextView) rows.getChildAt(i).findViewById(R.id.tv_num)).getText().toString());
        }
    }
}
