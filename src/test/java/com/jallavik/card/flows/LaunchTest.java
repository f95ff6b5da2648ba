/*
 * Three tests drive the splash screen on the main looper, and each moves time forward with idleFor
 * instead of waiting in real time. The normal launch counts down and opens the main screen. With
 * the server stopped, skip stays hidden, yet the countdown still ends on the main screen. An image
 * tap holds the main screen back until the splash is resumed.
 */
package com.jallavik.card.flows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jallavik.card.AppTestBase;
import com.jallavik.card.MainActivity;
import com.jallavik.card.R;
import com.jallavik.card.activity.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The splash screen asks for its banner, counts down "跳过(Ns)" over 4 s, then opens the main screen. */
public class LaunchTest extends AppTestBase {

    @Test
    public void splashCountsDownThenOpensMainScreen() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = start(SplashActivity.class, launch);
        TextView skip = splash.findViewById(R.id.skip_view);
        waitFor(() -> skip.getVisibility() == View.VISIBLE);
        // The label may already have dropped from 4s to 3s by the time the wait ends, so both
        // values are accepted.
        assertTrue(skip.getText().toString(), skip.getText().toString().matches("跳过\\([34]s\\)"));
        // Five seconds covers the four-second countdown with time to spare.
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** When the banner request fails, the countdown still runs with skip hidden. */
    @Test
    public void bannerFailureStillCountsDownWithSkipHidden() {
        // Stopping the server makes the banner request fail.
        server.stop();
        SplashActivity splash = start(SplashActivity.class, null);
        TextView skip = splash.findViewById(R.id.skip_view);
        waitFor(() -> skip.getText().toString().startsWith("跳过("));
        // The countdown text is still written even though skip stays hidden.
        assertEquals(View.GONE, skip.getVisibility());
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /** Tapping the image opens the mini program and stops the countdown; the main screen follows on return. */
    @Test
    public void imageTapOpensMiniProgramThenMainOnReturn() {
        // buildActivity keeps the controller, so the test can pause and resume the splash later.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        waitFor(() -> splash.findViewById(R.id.skip_view).getVisibility() == View.VISIBLE);
        splash.findViewById(R.id.iv_content).performClick();
        assertTrue(ShadowLog.getLogsForTag("WXApi").get(0).msg.contains("WXLaunchMiniProgram"));
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The tap stopped the countdown, so five seconds pass without any screen being started.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Pausing and resuming stands in for coming back from the mini program, and the resume is
        // what starts the main screen.
        controller.pause().resume();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
