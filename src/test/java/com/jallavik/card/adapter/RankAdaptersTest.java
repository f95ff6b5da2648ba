/*
 * Fills RankAAdapter, RankBAdapter and InvitationAAdapter with four RankBean entries ranked 1 to
 * 4, and checks how each draws the top three against the fourth. The show helper builds a fresh
 * Activity and RecyclerView for each adapter and stores the list in the list field, which the
 * assertions then read row by row.
 */
package com.jallavik.card.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallavik.card.AppTestBase;
import com.jallavik.card.R;
import com.jallavik.card.bean.RankBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The rank lists draw the top three apart (medal or podium row) from the rest (the plain number). */
public class RankAdaptersTest extends AppTestBase {

    /**
     * Set by show; each check reads the rows of the adapter shown last.
     */
    private RecyclerView list;

    @Test
    public void rankListsShowMedalsForTopThreeAndNumbersForTheRest() {
        int[] medals = {R.mipmap.no1x, R.mipmap.no2x, R.mipmap.no3x};
        // Both adapters share one layout contract: iv_rank for the medal and tv_rank for the plain
        // number.
        for (BaseQuickAdapter<RankBean, BaseViewHolder> adapter : Arrays.asList(new RankAAdapter(), new RankBAdapter())) {
            show(adapter);
            for (int i = 0; i < 4; i++) {
                ImageView medal = list.getChildAt(i).findViewById(R.id.iv_rank);
                TextView number = list.getChildAt(i).findViewById(R.id.tv_rank);
                assertEquals(i < 3 ? View.VISIBLE : View.GONE, medal.getVisibility());
                assertEquals(i < 3 ? View.GONE : View.VISIBLE, number.getVisibility());
                // Medals are matched by resource id in rank order: no1x, no2x, no3x.
                if (i < 3) assertEquals(medals[i], shadowOf(medal.getDrawable()).getCreatedFromResId());
            }
            // Rebinding row 0's holder at position 3 checks that a recycled holder which showed a
            // medal hides it and shows "4".
            BaseViewHolder first = (BaseViewHolder) list.getChildViewHolder(list.getChildAt(0));
            adapter.onBindViewHolder(first, 3);
            assertEquals(View.GONE, first.getView(R.id.iv_rank).getVisibility());
            assertEquals("4", ((TextView) first.getView(R.id.tv_rank)).getText().toString());
        }
    }

    @Test
    public void invitationRankPutsTopThreeOnThePodium() {
        // InvitationAAdapter is given null; the top three rows carry a crown, iv_hg, which the
        // fourth row's layout lacks entirely.
        show(new InvitationAAdapter(null));
        for (int i = 0; i < 3; i++) {
            // tv_num reads "No.1" to "No.3" on the podium rows but the bare "4" below them.
            assertEquals("No." + (i + 1), ((TextView) list.getChildAt(i).findViewById(R.id.tv_num)).getText().toString());
            ImageView crown = list.getChildAt(i).findViewById(R.id.iv_hg);
            assertEquals(new int[]{R.mipmap.no1_huangguan2x, R.mipmap.no2_huangguan2x, R.mipmap.no3_huangguan2x}[i],
                    shadowOf(crown.getDrawable()).getCreatedFromResId());
        }
        assertNull(list.getChildAt(3).findViewById(R.id.iv_hg));
        assertEquals("4", ((TextView) list.getChildAt(3).findViewById(R.id.tv_num)).getText().toString());
    }

    private void show(BaseQuickAdapter<RankBean, BaseViewHolder> adapter) {
        List<RankBean> ranks = new ArrayList<>();
        for (int rank = 1; rank <= 4; rank++) {
            RankBean bean = new RankBean();
            bean.rank = rank;
            // Only rank and nickname are set on each bean.
            bean.nickname = "user" + rank;
            ranks.add(bean);
        }
        // The data is set before the adapter is attached, so the first layout binds all four rows.
        adapter.setNewData(ranks);
        Activity activity = Robolectric.setupActivity(Activity.class);
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        settle(50);
    }
}
