// Stand-in for Bugly's crash reporter (com.tencent.bugly.crashreport.CrashReport): there is no report
// service here, so crashes go where the host puts them.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean debug) {
    }
}
