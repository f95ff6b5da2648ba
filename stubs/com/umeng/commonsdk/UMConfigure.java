// Stand-in for Umeng's set-up (com.umeng.commonsdk.UMConfigure): there is no analytics service here.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, int deviceType, String pushSecret) {
    }
}
