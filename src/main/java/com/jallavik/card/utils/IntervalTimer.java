/*
 * Ticks at a set interval until an end time fixed by SystemClock.elapsedRealtime in start(). Each
 * message 1 recomputes the time left from the clock, reports it, and schedules the next tick. That
 * delay subtracts the time the listener took, keeping ticks on the interval grid. Message 2 marks
 * the timer finished, so later ticks are ignored. stop() removes pending ticks and drops the
 * handler, after which start() posts nothing.
 */
package com.jallavik.card.utils;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public class IntervalTimer {

    private long endTime;
    /**
     * -1 marks an unset total; start() needs either the total or the interval to be positive.
     */
    private long totalTime = -1;
    private long remaining;
    private TimerListener listener;
    private long intervalTime = 0;
    private boolean finished = false;

    public void setIntervalTime(long intervalTime) {
        this.intervalTime = intervalTime;
    }


    public void setListener(TimerListener listener) {
        this.listener = listener;
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (finished == false) {
                        dispatchTick();
                    }
                    break;
                case 2:
                    // Falls through to default, which only breaks.
                    finished = true;
                default:
                    break;
            }
        }

        ;
    };

    public void start() {
        if (totalTime <= 0 && intervalTime <= 0) {
            throw new RuntimeException("you must set the totalTime > 0 or intervalTime >0");
        }
        // When only the interval is set, totalTime stays -1, so the end time is already past and
        // the first tick goes straight to onFinish.
        endTime = SystemClock.elapsedRealtime() + totalTime;
        if (handler != null) {
            // The first tick is dispatched at once rather than after one interval.
            handler.sendEmptyMessage(1);
        }

    }

    public void stop() {
        if (handler != null) {
            handler.removeMessages(1);
            handler = null;
        }
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    private void dispatchTick() {
        remaining = endTime - SystemClock.elapsedRealtime();
        if (remaining <= 0) {
            // stop() runs only when a listener is set; without one, nothing further is scheduled
            // anyway.
            if (listener != null) {
                listener.onFinish();
                stop();
            }

        } else if (remaining < intervalTime) {
            // The final short delay makes the last tick land on the end time, where remaining is
            // zero or less.
            if (handler != null)
                handler.sendEmptyMessageDelayed(1, remaining);
        } else {
            long lastTickStart = SystemClock.elapsedRealtime();
            if (listener != null)
                listener.onTick(remaining);
            // With interval 1000, a listener taking 150 ms gives a delay of 850; taking 2300 ms
            // gives -1300, raised by whole intervals to 700, skipping the missed ticks.
            long delay = lastTickStart + intervalTime
                    - SystemClock.elapsedRealtime();
            // 如果已经小于间隔时间，就跳到下个间隔
            while (delay < 0)
                delay += intervalTime;

            if (handler != null)
                handler.sendEmptyMessageDelayed(1, delay);
        }
    }


    public static interface TimerListener {
        public void onTick(long millisUntilFinished);

        public void onFinish();
    }

}
