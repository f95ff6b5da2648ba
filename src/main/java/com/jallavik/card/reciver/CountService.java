/*
 * Runs a service, used only through start intents, that broadcasts a countdown and a running
 * clock. Each start with a nonzero millisInFuture spawns a thread with its own looper. That thread
 * replaces any earlier countdown timer with one ticking every second; the timer broadcasts onTick
 * with the time left and, on finishing, broadcasts onFinish and restarts. The first such start
 * also launches tickThread, which each second posts to the handler to advance time by 1000 ms and
 * broadcast it as HH:mm. onDestroy stops the timer, the tick thread and the countdown looper.
 */
package com.jallavik.card.reciver;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.jallavik.card.utils.AbstractCountDownTimer;
import com.jallavik.card.utils.DateFormatUtil;

/**
 * 计时服务
 */

public class CountService extends Service {

    /**
     * Countdown length in ms, taken from the start intent; zero makes the start do nothing.
     */
    long millisInFuture;
    /**
     * Clock value in ms, read from the intent's time extra and advanced by 1000 on each tick.
     */
    Long time;
    TickThread tickThread;
    Thread countDownThread;
    /** The looper that countDownThread runs; quitting it ends that thread. */
    Looper countDownLooper;
    /**
     * Created when the service is constructed, so it posts to the thread that built the service.
     */
    Handler handler = new Handler();
    AbstractCountDownTimer countDownTimer;

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service cannot be bound and works only through start intents.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("CountService", "onCreate===" + time);
        // Created once per service instance but started later, by the first countdown thread that
        // reaches the start check.
        tickThread = new TickThread();
    }

    @Override
    public void onDestroy() {
        Log.e("CountService", "onDestroy===");
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // isAlive is false if no start ever reached the tickThread start, and then the interrupt
        // is skipped.
        if (tickThread != null && tickThread.isAlive()) {
            tickThread.interrupt();
        }

        if (countDownLooper != null) {
            countDownLooper.quit();
        }

        super.onDestroy();
    }

    @Override
    public void onStart(final Intent intent, int startId) {
        super.onStart(intent, startId);
        Log.e("CountService", "onStart===");
        if (intent == null) {
            return;
        }

        millisInFuture = intent.getLongExtra("millisInFuture", 0);
        // A missing extra reads as 0, the same as an explicit 0; either way any running timer is
        // left as it is.
        if (millisInFuture == 0) {
            return;
        }

        countDownThread = new Thread() {
            @Override
            public void run() {
                // The timer's handler needs this thread's looper, which then runs its messages.
                Looper.prepare();
                countDownLooper = Looper.myLooper();
                time = intent.getLongExtra("time", 0);

                // Two starts run this on two threads, so from the cancel to the start of tickThread
                // it runs under one lock.
                synchronized (CountService.this) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }

                    countDownTimer = new AbstractCountDownTimer(millisInFuture, 1000) {

                        @Override
                        public void onFinish() {
                            Log.e("onFinish", "onFinish");
                            Intent intent = new Intent();
                            intent.setAction("onFinish");
                            sendBroadcast(intent);
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            // restart for another full day
                            countDownTimer.setTotalTime(24 * 60 * 60 * 1000);
                            countDownTimer.start();
                        }

                        @Override
                        public void onTick(long millisUntilFinished, int i) {
                            Intent intent = new Intent();
                            intent.setAction("onTick");
                            intent.putExtra("millisUntilFinished", millisUntilFinished);
                            sendBroadcast(intent);
                        }
                    };
                    countDownTimer.start();

                    // A Thread can be started only once, so later starts skip this, and the single
                    // tickThread keeps running across timer replacements.
                    if (tickThread.getState() == Thread.State.NEW)
                        tickThread.start();
                }
                // Blocks here, running the looper's messages, until onDestroy quits
                // countDownLooper.
                Looper.loop();
            }
        };

        countDownThread.start();
    }


    public class TickThread extends Thread {

        @Override
        public void run() {
            // Loops until the service interrupts it at destroy.
            while (true) {
                try {
                    Thread.sleep(1000);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Starting from 0, sixty posts at one per second bring time to 60,000
                            // ms, one minute later on the broadcast clock.
                            time = time + 1000;
                            String currentTune = DateFormatUtil.formatMillis(time + "", "HH:mm");

                            Intent intent = new Intent();
                            intent.setAction("currentTune");
                            intent.putExtra("currentTune", currentTune);
                            sendBroadcast(intent);
                        }
                    });

                } catch (InterruptedException e) {
                    // The interrupt from onDestroy arrives here through sleep, and returning ends
                    // the thread.
                    return;
                }
            }
        }
    }
}
