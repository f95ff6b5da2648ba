package com.jallavik.card.view.refresh2;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.jallavik.card.AppTestBase;
import com.jallavik.card.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Pull to refresh: the threshold, one refresh at a time, no load-more while it is disabled. */
public class SmartRefreshLayoutTest extends AppTestBase {

    private final int[] calls = new int[2];
    private SmartRefreshLayout layout;
    private float unit;

    @Test
    public void pullsRefreshPastThresholdAndLoadMoreOnlyWhenEnabled() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        activity.setContentView(R.layout.activity_msg_list);
        layout = activity.findViewById(R.id.refreshLayout);
        unit = activity.getResources().getDisplayMetrics().density;
        layout.setEnableLoadMore(false);
        layout.setOnRefreshListener(l -> calls[0]++);
        layout.setOnLoadMoreListener(l -> calls[1]++);
        settle(50);

        expect(100, 0, 0);
        expect(200, 1, 0);
        expect(200, 1, 0);
        layout.finishRefresh();
        expect(-200, 1, 0);
    }

    /** Drags by dp (down when positive) from the middle of the layout, lets go, and checks the listener counts. */
    private void expect(float dp, int refreshes, int loads) {
        drag(layout, dp * unit);
        settle(50);
        assertEquals("refreshes after a pull of " + dp, refreshes, calls[0]);
        assertEquals("loads after a pull of " + dp, loads, calls[1]);
    }
}
