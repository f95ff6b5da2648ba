/*
 * Drives a full app start inside Robolectric and leaves a printout and a picture of where it
 * lands. It follows each activity the current screen starts, building it through its whole
 * creation, so a chain such as splash then main screen is walked as on a device, with settle
 * advancing the main looper between steps.
 */
package com.jallavik.card;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubserver.ApiServer;

/**
 * The start, not a test: launches the app the way Android does (the manifest's launcher intent,
 * through MyApplication) against the server stand-in on a loopback port, lets the splash countdown
 * run out, then prints the screen showing with its visible texts and writes a PNG of it to
 * target/screen.png. Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port; baseUrl gives the address the app reads from
        // api.host.
        ApiServer server = ApiServer.start(0);
        System.setProperty("api.host", server.baseUrl());
        try {
            // The manifest's launch intent decides the first screen, so no activity class is named
            // here.
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                    .asSubclass(Activity.class), launch).setup().get();
            // Sixty rounds of about 100 ms of real time each; after each, a screen started by the
            // current one replaces it, and later rounds watch the new one.
            for (int i = 0; i < 60; i++) {
                settle(100);
                // Only starts made by the current activity are seen; an earlier screen is not
                // checked again.
                Intent next = shadowOf(screen).getNextStartedActivity();
                if (next != null) {
                    screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                            .asSubclass(Activity.class), next).setup().get();
                }
            }
            // Extra time for answers in flight and animations on the final screen.
            settle(2000);
            View root = screen.getWindow().getDecorView();
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            System.out.println("Texts: " + AppTestBase.texts(root));
            // Drawn at the decor view's laid-out size; the class's NATIVE graphics mode is what
            // gives the canvas real pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/screen.png");
            // Creates target if it is missing.
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: " + png.getAbsolutePath());
        } finally {
            // Stopped even when a step throws, so the port is freed.
            server.stop();
        }
    }

    private static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // Each pass advances the main looper's clock by 50 ms and runs what falls due, then
            // sleeps 20 ms of real time so other threads can post results; the looper's clock thus
            // runs ahead of the wall clock, letting timers such as the splash countdown finish
            // sooner.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}
