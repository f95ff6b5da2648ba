// Stand-in for ImmersionBar (com.gyf.barlibrary.e), written from this app's callers: a() lays the
// activity out behind a transparent status bar, b() releases it.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class e {

    private Activity activity;

    private e(Activity activity) {
        this.activity = activity;
    }

    /** The status bar of activity. */
    public static e a(Activity activity) {
        return new e(activity);
    }

    /** Draws the activity behind a transparent status bar. */
    public void a() {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** Lets go of the activity. */
    public void b() {
        activity = null;
    }
}
