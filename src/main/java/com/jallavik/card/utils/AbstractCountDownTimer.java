/*
 * Counts down a fixed total time on a Handler. start() posts the first message after one interval.
 * Each handled message subtracts one interval from the remaining time, then either calls onFinish,
 * posts one shorter final delay, or calls onTick with the remaining time and percent elapsed
 * before posting the next interval. cancel() removes pending messages, and setTotalTime resets the
 * remaining time to the new total.
 */
package com.jallavik.card.utils;

import android.os.Handler;
import android.os.Message;

public abstract class AbstractCountDownTimer {
    private long totalTime, remaining;
    private final long intervalTime;

    private Handler timerHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Locks the timer object, the same monitor that start() holds, so a tick cannot run
            // while start() is scheduling.
            synchronized (AbstractCountDownTimer.this) {
                switch (msg.what) {
                    case 1:
                        // A full interval is subtracted even after the shorter final delay, so
                        // that last message always takes remaining to zero or below and reaches
                        // onFinish.
                        remaining = remaining - intervalTime;
                        if (remaining <= 0)
                            onFinish();
                        else if (remaining < intervalTime)
                            sendMessageDelayed(obtainMessage(MSG), remaining);
                        else {
                            // Integer percent elapsed, e.g. total 10000 and remaining 7000 gives
                            // 3000 * 100 / 10000 = 30.
                            onTick(remaining, (int) ((totalTime - remaining) * 100 / totalTime));
                            sendMessageDelayed(obtainMessage(MSG), intervalTime);
                        }
                        break;
                    case 2:
                        break;
                }
            }
        }
    };

    public AbstractCountDownTimer(long totalTime, long intervalTime) {
        this.totalTime = totalTime;
        this.intervalTime = intervalTime;
        remaining = totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
        remaining = totalTime;
    }

    public abstract void onFinish();

    public abstract void onTick(long milliesUntillft, int percent);

    public final synchronized AbstractCountDownTimer start() {
        // Nothing is left, so onFinish runs at once and no message is scheduled; returning this
        // allows chaining after construction.
        if (remaining <= 0)
            onFinish();
        else {
            timerHandler.sendMessageDelayed(timerHandler.obtainMessage(MSG),
                    intervalTime);
        }
        return this;
    }

    public final void cancel() {
        timerHandler.removeMessages(MSG);
        timerHandler.removeMessages(Mkey);
    }

    private static final int MSG = 1;
    private static final int Mkey = 2;

}
