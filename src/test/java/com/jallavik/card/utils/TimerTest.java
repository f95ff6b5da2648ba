/*
 * Runs both timers on Robolectric's main looper, with time moved forward only by run. Each
 * recorded list therefore shows exactly which callbacks fire by a given simulated moment. Both
 * timers' callbacks append to the shared events list, which the interval test clears between its
 * two timers.
 */
package com.jallavik.card.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** IntervalTimer and AbstractCountDownTimer in simulated time: ticks, the short last step, finish, stop and resume. */
@RunWith(RobolectricTestRunner.class)
public class TimerTest {

    /**
     * Holds ticks as remaining milliseconds, or as left/percent for the count-down timer, and the
     * end of a run as "finish".
     */
    private final List<String> events = new ArrayList<>();

    private static void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void intervalTimerTicksFinishesAndStops() {
        IntervalTimer timer = intervalTimer(2500);
        timer.start();
        run(2400);
        // With a total of 2500 and an interval of 1000, there is a tick at start with 2500 and one
        // a second later with 1500. By 2400 ms, no tick for the last 500 has come.
        assertEquals("[2500, 1500]", events.toString());
        run(100);
        // Finish arrives at 2500 ms, after the short last step and with no tick of its own.
        assertEquals("[2500, 1500, finish]", events.toString());
        events.clear();
        IntervalTimer stopped = intervalTimer(4000);
        stopped.start();
        run(1000);
        stopped.stop();
        stopped.start();
        run(5000);
        // Stopped after its second tick, the timer gives nothing more when started again, even
        // after 5 seconds.
        assertEquals("[4000, 3000]", events.toString());
        try {
            // A timer with neither time set refuses to start with a RuntimeException.
            new IntervalTimer().start();
            throw new AssertionError("started without times");
        } catch (RuntimeException expected) {
            assertEquals("you must set the totalTime > 0 or intervalTime >0", expected.getMessage());
        }
    }

    @Test
    public void countDownTimerTicksPercentResumesAndFinishes() {
        AbstractCountDownTimer timer = new AbstractCountDownTimer(3500, 1000) {
            @Override
            public void onFinish() {
                events.add("finish");
            }

            @Override
            public void onTick(long left, int percent) {
                events.add(left + "/" + percent);
            }
        };
        timer.start();
        run(1000);
        timer.cancel();
        run(5000);
        // Percent is elapsed time over total, truncated: (3500 - 2500) * 100 / 3500 = 28. After
        // cancel, 5 seconds bring no further tick.
        assertEquals("[2500/28]", events.toString());
        timer.start();
        run(2000);
        // Starting after cancel resumes from 2500 left; the next tick shows 1500 and (3500 - 1500)
        // * 100 / 3500 = 57.
        assertEquals("[2500/28, 1500/57]", events.toString());
        run(500);
        // The last 500 ms ends with finish, not with a tick.
        assertEquals("[2500/28, 1500/57, finish]", events.toString());
        timer.start();
        // Starting a finished timer reports finish at once, before any time passes.
        assertEquals("finish", events.get(3));
        timer.setTotalTime(1000);
        timer.start();
        run(1000);
        // With the total set to 1000, equal to the interval, one more finish comes and no tick.
        assertEquals("[2500/28, 1500/57, finish, finish, finish]", events.toString());
    }

    private IntervalTimer intervalTimer(long total) {
        IntervalTimer timer = new IntervalTimer();
        timer.setTotalTime(total);
        timer.setIntervalTime(1000);
        timer.setListener(new IntervalTimer.TimerListener() {
            @Override
            public void onTick(long left) {
                events.add(String.valueOf(left));
            }

            @Override
            public void onFinish() {
                events.add("finish");
            }
        });
        return timer;
    }
}
