// Stand-in for Umeng's page statistics (com.umeng.analytics.MobclickAgent): there is no analytics
// service here, so nothing is counted.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
