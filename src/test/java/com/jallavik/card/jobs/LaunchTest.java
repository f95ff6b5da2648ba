package com.jallavik.card.jobs;

import static org.junit.Assert.assertEquals;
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
import org.robolectric.RuntimeEnvironment;

/** Job 1: the splash screen asks for its banner, counts down "跳过(Ns)" over 4 s, then opens the main screen. */
public class LaunchTest extends AppTestBase {

    @Test
    public void splashCountsDownThenOpensMainScreen() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = start(SplashActivity.class, launch);
        TextView skip = splash.findViewById(R.id.skip_view);
        waitFor(() -> skip.getVisibility() == View.VISIBLE);
        assertTrue(skip.getText().toString(), skip.getText().toString().matches("跳过\\([34]s\\)"));
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
