/*
 * Receives WeChat SDK callbacks for login and share. For a granted login it runs a three-step
 * chain: exchange the authorization code for an access token and openid, fetch the user's profile
 * with them, then post that profile to the app's own login endpoint. A loading dialog created in
 * onCreate is shown while the chain runs and hidden where it ends, and each step of the chain
 * finishes the activity on its failure and final-success paths. A successful login stores the
 * returned token in TokenHolder and in SpCache under "Token", and posts a "login" MessageEvent on
 * the bus.
 */
package com.jallavik.card.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.b.a.ToastUtil;
import com.jallavik.card.R;
import com.jallavik.card.app.MyApplication;
import com.jallavik.card.event.MessageEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.analytics.AnalyticsConfig;
import com.vise.xsnow.cache.SpCache;
import com.vise.xsnow.dialog.LoadingDialog;
import com.vise.xsnow.event.BusManager;
import com.vise.xsnow.http.TokenHolder;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate before the intent is handed to the SDK, which is what triggers onReq and
     * onResp.
     */
    LoadingDialog loadingDialog;

    private void requestAccessToken(String code) {
        ViseHttp.GET("https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code=" + code + "&grant_type=authorization_code")
                .request(new ACallback<String>() {
                    @Override
                    public void onFail(int errCode, String errMsg) {
                        ToastUtil.show("授权失败");
                        loadingDialog.hideLoading();
                        finish();
                    }

                    @Override
                    public void onSuccess(String response) {
                        // getString throws when a key is absent, such as on an error reply without
                        // openid; that lands in the catch, which closes the activity without a
                        // toast.
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String openid = jsonObject.getString("openid").toString().trim();
                            String access_token = jsonObject.getString("access_token").toString().trim();
                            requestUserInfo(access_token, openid);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            loadingDialog.hideLoading();
                            finish();
                        }
                    }
                });
    }

    private void requestUserInfo(String access_token, String openid) {
        // Runs only after requestAccessToken parsed both values; on success the raw profile JSON
        // is passed on unparsed.
        ViseHttp.GET("https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token + "&openid=" + openid)
                .request(new ACallback<String>() {
                    @Override
                    public void onFail(int errCode, String errMsg) {
                        ToastUtil.show("登录失败");
                        loadingDialog.hideLoading();
                        finish();
                    }

                    @Override
                    public void onSuccess(String response) {
                        loginToServer(response);
                    }
                });
    }


    private void loginToServer(String response) {
        try {
            JSONObject jsonBody = new JSONObject(response);
            String openid = jsonBody.getString("openid");
            // Any missing profile field, unionid included, throws before the request is sent and
            // falls to the outer catch.
            String unionid = jsonBody.getString("unionid");
            String nickname = jsonBody.getString("nickname");
            String avatar = jsonBody.getString("headimgurl");
            // The distribution channel from the analytics config is sent as the source parameter.
            String channel = AnalyticsConfig.getChannel(this);

            ViseHttp.POST("user/wxLogin").addParam("openid", openid).addParam("unionid", unionid).addParam("nickname", nickname)
                    .addParam("avatar", avatar).addParam("source", channel)
                    .request(new ACallback<String>() {
                        @Override
                        public void onFail(int errCode, String errMsg) {
                            loadingDialog.hideLoading();
                            finish();
                        }

                        @Override
                        public void onSuccess(String response) {
                            // Hidden before parsing so the dialog closes whether or not the token
                            // is found.
                            loadingDialog.hideLoading();
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String token = jsonObject.getString("token");

                                TokenHolder.token = token;
                                SpCache.getInstance().put("Token", token);
                                BusManager.getBus().post(new MessageEvent("login"));
                                ToastUtil.show("登录成功");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtil.show("登录失败");
                            }
                            // Finishes on both parse outcomes; a server failure in onFail above
                            // finishes without a toast.
                            finish();
                        }
                    });

        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show("登录失败");
            loadingDialog.hideLoading();
            finish();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx);
        loadingDialog = new LoadingDialog(this);
        MyApplication.getInstance().getWxApi().handleIntent(this.getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent when the activity is reused.
        setIntent(intent);
        MyApplication.getInstance().getWxApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Any request whose transaction is not "share", including a null one, is treated as a
        // login and shows the loading dialog.
        if (null == req.transaction || !req.transaction.equals("share")) {
            loadingDialog.showLoading("正在登录中...");
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        String result;
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                if (null == resp.transaction || !resp.transaction.equals("share")) {
                    loadingDialog.showLoading("正在登录中...");
                    // Non-share success responses are cast to SendAuth.Resp to read the
                    // authorization code.
                    SendAuth.Resp authResp = (SendAuth.Resp) resp;
                    if (null != authResp) {
                        requestAccessToken(authResp.code);
                    }
                    // Returns instead of breaking so the activity stays open until the request
                    // chain finishes it.
                    return;
                }
                // A successful share just closes the activity.
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                // 拒绝授权时提示并关闭
                ToastUtil.show("授权失败");
                loadingDialog.hideLoading();
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // Picks the cancel message by transaction, share or login, with a null transaction
                // counted as login.
                if (null != resp.transaction && resp.transaction.equals("share")) {
                    result = "分享";
                } else {
                    result = "登录";
                }
                result += "取消了";
                ToastUtil.show(result);

                loadingDialog.hideLoading();
                finish();
                break;
            default:
                // Other error codes close the activity without a toast.
                finish();
                break;
        }

    }
}
