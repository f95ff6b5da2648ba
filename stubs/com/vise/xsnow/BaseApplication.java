// Stand-in for XSnow's base application class (com.vise.xsnow.BaseApplication), written from this app's callers.
package com.vise.xsnow;

import android.app.Application;

public class BaseApplication extends Application {

    private static BaseApplication instance;

    /** The running application. */
    public static BaseApplication getApp() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
