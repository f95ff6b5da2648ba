/*
 * Login screen with a close button and a WeChat authorization button. Tapping the WeChat row sends
 * a SendAuth request through the API instance held by MyApplication, and this class has no handler
 * for the reply. Instead, the screen closes when a MessageEvent with the text "login" arrives on
 * the event bus, which is why isRegisterEvent returns true. On creation it shows the service
 * dialog until the "service" flag in SpCache is set.
 */
package com.jallavik.card.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.jallavik.card.R;
import com.jallavik.card.app.MyApplication;
import com.jallavik.card.base.BaseActivity;
import com.jallavik.card.event.MessageEvent;
import com.jallavik.card.view.dialog.ServiceDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.vise.xsnow.cache.SpCache;
import com.vise.xsnow.event.IEvent;
import com.vise.xsnow.event.Subscribe;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.iv_cancel)
    ImageView iv_cancel;

    @BindView(R.id.rl_wx)
    RelativeLayout rl_wx;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        setClickListener(iv_cancel);
        setClickListener(rl_wx);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_cancel:
                finish();
                break;
            case R.id.rl_wx:
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                // The request goes out through the single WeChat API object obtained from
                // MyApplication.getInstance(), so that object must exist before this tap.
                MyApplication.getInstance().getWxApi().sendReq(req);
                break;
        }
    }

    /**
     * 设置是否注册事件（如果需要在此Activity使用EventBus机制接收消息，则需要注册此事件）
     *
     * @return 是否注册
     */
    @Override
    public boolean isRegisterEvent() {
        return true;
    }

    @Subscribe
    public void login(IEvent event) {
        if (event == null) {
            return;
        }

        if (event instanceof MessageEvent) {
            MessageEvent messageEvent = (MessageEvent) event;
            // Only the "login" message closes the screen; any other event type, or a MessageEvent
            // with other text, is ignored.
            if (messageEvent.getMessage().equals("login")) {
                finish();
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // get("service", false) defaults to false, so the dialog appears on every creation until
        // true is stored under that key.
        if (!SpCache.getInstance().get("service", false)) {
            ServiceDialog dialog = new ServiceDialog(this);
            dialog.show();
        }
    }
}
