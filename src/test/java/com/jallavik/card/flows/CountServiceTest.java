/*
 * Starts the count service with a two-second countdown, moves the main looper on one second at a
 * time, and checks the order of the broadcasts it sends. The sent helper filters every broadcast
 * the application has recorded by action. Each step therefore waits until one more broadcast of
 * the expected action appears, then settles briefly before the next second.
 */
package com.jallavik.card.flows;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.jallavik.card.AppTestBase;
import com.jallavik.card.reciver.CountService;
import com.jallavik.card.utils.DateFormatUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The service broadcasts "onTick" each second, "onFinish" then restarts for a day, and "currentTune" with the clock. */
public class CountServiceTest extends AppTestBase {

    @Test
    public void broadcastsTicksFinishAndClock() {
        long now = System.currentTimeMillis();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CountService.class)
                .putExtra("millisInFuture", 2000L).putExtra("time", now);
        ServiceController<CountService> service = Robolectric.buildService(CountService.class, start).create().startCommand(0, 1);
        waitFor(() -> !sent("currentTune").isEmpty());
        // The first second leaves 1000 ms and the second finishes the count. The third is the
        // first tick of the restarted day-long count.
        for (String action : new String[] {"onTick", "onFinish", "onTick"}) {
            int before = sent(action).size();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            waitFor(() -> sent(action).size() > before);
            settle(200);
        }
        service.destroy();
        List<String> actions = new ArrayList<>();
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            // Clock broadcasts are left out. Finish carries no millisUntilFinished, so it shows
            // the -1 default.
            if (!i.getAction().equals("currentTune")) actions.add(i.getAction() + i.getLongExtra("millisUntilFinished", -1));
        }
        // 86399000 is one day, 86,400,000 ms, less the single second already ticked after the
        // restart.
        assertEquals("[onTick1000, onFinish-1, onTick86399000]", actions.toString());
        assertEquals(DateFormatUtil.formatMillis("" + (now + 1000), "HH:mm"), sent("currentTune").get(0).getStringExtra("currentTune"));
    }

    private static List<Intent> sent(String action) {
        List<Intent> out = new ArrayList<>();
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (action.equals(i.getAction())) out.add(i);
        }
        return out;
    }
}
