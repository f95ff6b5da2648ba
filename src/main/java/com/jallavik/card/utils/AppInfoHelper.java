/*
 * Keeps one cached helper tied to the Activity last passed in, and reads the app's version code
 * through that Activity's package manager.
 */
package com.jallavik.card.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

public class AppInfoHelper {
    private static AppInfoHelper instance;
    private Activity activity;
    
    private TelephonyManager telephonyManager;// 电话管理器
    
    private AppInfoHelper(Activity activity) {
        telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        this.activity = activity;
    }
    
    /**
     * Rebuilds the cached helper whenever a different Activity object is supplied, so the helper
     * never answers for an older Activity.
     */
    public static AppInfoHelper getInstance(Activity activity){
        if (instance==null){
            instance=new AppInfoHelper(activity);
        }else {
            // This is a reference comparison, so a recreated instance of the same Activity class
            // also triggers a rebuild.
            if (instance.activity!=(activity)){
                instance=new AppInfoHelper(activity);
            }
        }
        return instance;
    }
    
    /**
     * 获取版本号(内部识别号)
     */
    public int getVersionCode() {
        // Stays -1 when the package lookup throws NameNotFoundException, so callers receive -1
        // instead of an exception.
        int versioncode = -1;
        try {
            // 获取软件版本号，对应AndroidManifest.xml下android:versionCode
            versioncode = activity.getPackageManager()
                                     .getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versioncode;
    }
}
