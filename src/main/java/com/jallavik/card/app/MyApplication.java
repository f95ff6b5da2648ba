/*
 * Application subclass that sets up app-wide services once per process and holds shared
 * singletons. attachBaseContext installs MultiDex before anything else runs. onCreate then sets
 * up, in order, preferences, logging, the HTTP client, the image loader, the WeChat API, toasts,
 * JPush, UMeng and Bugly crash reporting. The static instance and the IWXAPI held in wxApi are the
 * state other code reaches through getInstance and getWxApi.
 */
package com.jallavik.card.app;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.b.a.ToastUtil;
import com.jallavik.card.R;
import com.jallavik.card.loader.AppImageLoader;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;
import com.vise.log.ViseLog;
import com.vise.log.inner.LogcatTree;
import com.vise.xsnow.BaseApplication;
import com.vise.xsnow.cache.SpCache;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.interceptor.HttpLogInterceptor;
import com.vise.xsnow.loader.ILoader;
import com.vise.xsnow.loader.LoaderManager;

public class MyApplication extends BaseApplication {
    private static MyApplication instance;
    private IWXAPI wxApi;

    /**
     * Filled lazily from the base class's getApp, so it only returns the application once
     * BaseApplication has registered it.
     */
    public static synchronized MyApplication getInstance() {
        if (instance == null) {
            instance = (MyApplication) getApp();
        }
        return instance;
    }

    private void initLogger() {
        // configAllowLog(false) turns log output off even though a LogcatTree is planted.
        ViseLog.getLogConfig().configAllowLog(false)
                .configShowBorders(false);
        ViseLog.plant(new LogcatTree());
    }

    private void initHttp() {
        ViseHttp.init(this);
        // Cookies are kept between requests, and the interceptor logs whole request and response
        // bodies.
        ViseHttp.CONFIG()
                .baseUrl("http://api.example/v1/")
                .setCookie(true)
                .interceptor(new HttpLogInterceptor().setLevel(HttpLogInterceptor.Level.BODY));
    }

    /**
     * Image display options that pass the gray_de color for both arguments.
     */
    ILoader.Options displayOptions = new ILoader.Options(R.color.gray_de, R.color.gray_de);
    /**
     * Creates and registers the WeChat API on first call if it has not been set yet; after
     * onCreate it already has been.
     */
    public IWXAPI getWxApi(){
        if (wxApi==null){
            wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
            wxApi.registerApp("YOUR_WX_APP_ID");
        }
        return wxApi;
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        int pid = Process.myPid();
        ActivityManager mActivityManager = (ActivityManager)base.getSystemService(Context.ACTIVITY_SERVICE);
        // MultiDex is installed only when a running process matches this pid.
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                MultiDex.install(base);
            }
        }
    }

    protected void initPreference() {
        // Preferences go to a private file named after the package with a "_preference" suffix.
        SpCache.init(getApplicationContext(), getPackageName() + "_preference", Context.MODE_PRIVATE);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Called early so the static instance is set before the rest of startup.
        getInstance();
        initPreference();//偏好设置
        initLogger();//日志
        initHttp();
        //图片加载
        LoaderManager.setLoader(new AppImageLoader());
        LoaderManager.getLoader().init(this);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        wxApi.registerApp("YOUR_WX_APP_ID");
        ToastUtil.init(this);
        // JPush runs in debug mode, and UMeng starts as a phone with no push secret.
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }
}
