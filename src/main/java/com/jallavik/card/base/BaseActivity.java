/*
 * Gives the app's activities a shared lifecycle. On creation it keeps the screen on, registers the
 * activity with AppManager, optionally registers it with the event bus, and registers two
 * broadcast receivers; onDestroy undoes each registration and releases ImmersionBar. Either
 * setContentView overload binds views with ButterKnife, then runs initView, initData and loadData
 * in that order. Clicks on views passed to setClickListener go to onViewClicked. A "refreshToken"
 * broadcast runs loadData again, so subclasses must allow it to be called more than once.
 */
package com.jallavik.card.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.gyf.barlibrary.OSUtils;
import com.umeng.analytics.MobclickAgent;
import com.vise.xsnow.event.BusManager;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected Context context;
    LoginReceiver loginReceiver;
    TokenRefreshReceiver refreshReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag lasts for the window's lifetime, so the display stays awake whenever this
        // activity is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        context = this;

        // onDestroy reads isRegisterEvent again, so an override must return the same value both
        // times or the bus register and unregister calls get out of step.
        if (isRegisterEvent()) {
            BusManager.getBus().register(this);
        }
        AppManager.getInstance().register(this);
        loginReceiver = new LoginReceiver();
        // Both receivers listen for plain action strings, and senders must use exactly "LOGIN" and
        // "refreshToken". Each receiver is unregistered in onDestroy.
        this.registerReceiver(loginReceiver,new IntentFilter("LOGIN"));
        refreshReceiver = new TokenRefreshReceiver();
        this.registerReceiver(refreshReceiver, new IntentFilter("refreshToken"));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isRegisterEvent()) {
            BusManager.getBus().unregister(this);
        }
        AppManager.getInstance().unregister(this);
        // Both receivers are assigned in onCreate, so the null checks only matter if onCreate
        // stopped before reaching them.
        if(null!=loginReceiver)unregisterReceiver(loginReceiver);
        if(null!=refreshReceiver)unregisterReceiver(refreshReceiver);
        ImmersionBar.with(this).destroy();
    }


    /*是否注册事件*/
    protected boolean isRegisterEvent() {
        // Defaults to no bus registration; a subclass returns true to receive bus events.
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // On EMUI 3.1 the bar is set up again on every resume, whatever the type value is.
        if (OSUtils.isEMUI3_1()) {
            ImmersionBar.with(this).init();
        }
    }

    protected <E extends View> void setClickListener(E v) {
        v.setOnClickListener(this);
    }

    /**
     * While type is 0, the layout-id setContentView sets up ImmersionBar; any other value skips
     * it. setType only has an effect if it is called before setContentView. The View overload
     * never sets up the bar.
     */
    private int type = 0;
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        if(getType() == 0)
        {
            ImmersionBar.with(this).init();
        }
        // Binding must come before initView so that bound fields are non-null when subclasses use
        // them.
        ButterKnife.bind(this);
        initView();
        initData();
        loadData();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        ButterKnife.bind(this);
        initView();
        initData();
        loadData();
    }

    protected abstract void initView();

    /*初始化数据*/
    protected abstract void initData();

    protected abstract void loadData();

    /*点击监听接收*/
    @Override
    public void onClick(View v) {
        onViewClicked(v);
    }

    protected abstract void onViewClicked(View view);

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Does nothing with the broadcast; it only gives the "LOGIN" registration a receiver.
     */
    private class LoginReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    private class TokenRefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A receiver registered without a handler runs on the main thread, so loadData runs
            // there as well.
            loadData();
        }
    }
}
