// Stand-in for Umeng's configuration (com.umeng.analytics.AnalyticsConfig): the app's channel, which
// sign-in sends to the server as "source", is the plain value "official".
package com.umeng.analytics;

import android.content.Context;

public class AnalyticsConfig {

    public static String getChannel(Context context) {
        return "official";
    }
}
