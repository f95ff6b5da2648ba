package com.jallavik.card.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.b.a.b;
import com.jallavik.card.R;
import com.jallavik.card.app.MyApplication;
import com.jallavik.card.event.MessageEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.analytics.AnalyticsConfig;
import com.vise.xsnow.dialog.e;
import com.vise.xsnow.http.c.a;
import com.vise.xsnow.http.g.d;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    e loadingDialog;

    private void requestAccessToken(String code) {
        com.vise.xsnow.http.ViseHttp.a("https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code=" + code + "&grant_type=authorization_code")
                .a(new a<String>() {
                    @Override
                    public void a(int errCode, String errMsg) {
                        b.a("授权失败");
                        loadingDialog.c();
                        finish();
                    }

                    @Override
                    public void a(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String openid = jsonObject.getString("openid").toString().trim();
                            String access_token = jsonObject.getString("access_token").toString().trim();
                            requestUserInfo(access_token, openid);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            loadingDialog.c();
                            finish();
                        }
                    }
                });
    }

    private void requestUserInfo(String access_token, String openid) {
        com.vise.xsnow.http.ViseHttp.a("https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token + "&openid=" + openid)
                .a(new a<String>() {
                    @Override
                    public void a(int errCode, String errMsg) {
                        b.a("登录失败");
                        loadingDialog.c();
                        finish();
                    }

                    @Override
                    public void a(String response) {
                        loginToServer(response);
                    }
                });
    }


    private void loginToServer(String response) {
        try {
            JSONObject jsonBody = new JSONObject(response);
            String openid = jsonBody.getString("openid");
            String unionid = jsonBody.getString("unionid");
            String nickname = jsonBody.getString("nickname");
            String avatar = jsonBody.getString("headimgurl");
            String channel = AnalyticsConfig.getChannel(this);

            ((d) com.vise.xsnow.http.ViseHttp.b("user/wxLogin").a("openid", openid).a("unionid", unionid).a("nickname", nickname)
                    .a("avatar", avatar).a("source", channel))
                    .a(new a<String>() {
                        @Override
                        public void a(int errCode, String errMsg) {
                            loadingDialog.c();
                            finish();
                        }

                        @Override
                        public void a(String response) {
                            loadingDialog.c();
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String token = jsonObject.getString("token");

                                com.vise.xsnow.http.d.a.a = token;
                                com.vise.xsnow.c.b.a().b("Token", token);
                                com.vise.xsnow.event.a.a().a(new MessageEvent("login"));
                                b.a("登录成功");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                b.a("登录失败");
                            }
                            finish();
                        }
                    });

        } catch (JSONException e) {
            e.printStackTrace();
            b.a("登录失败");
            loadingDialog.c();
            finish();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx);
        loadingDialog = new e(this);
        MyApplication.getInstance().getWxApi().handleIntent(this.getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        MyApplication.getInstance().getWxApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        if (null == req.transaction || !req.transaction.equals("share")) {
            loadingDialog.b("正在登录中...");
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        String result;
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                if (null == resp.transaction || !resp.transaction.equals("share")) {
                    loadingDialog.b("正在登录中...");
                    SendAuth.Resp authResp = (SendAuth.Resp) resp;
                    if (null != authResp) {
                        requestAccessToken(authResp.code);
                    }
                    return;
                }
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                // 拒绝授权时提示并关闭
                b.a("授权失败");
                loadingDialog.c();
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if (null != resp.transaction && resp.transaction.equals("share")) {
                    result = "分享";
                } else {
                    result = "登录";
                }
                result += "取消了";
                b.a(result);

                loadingDialog.c();
                finish();
                break;
            default:
                finish();
                break;
        }

    }
}
