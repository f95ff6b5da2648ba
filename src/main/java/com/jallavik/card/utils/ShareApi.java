/*
 * Sends GET requests through ViseHttp to the rule, share, contact, banner and config endpoints,
 * each with the "Token" value from SpCache as a header. Most methods hand the caller's callback
 * straight to the request. fetchShare instead shows a loading dialog and hides it on either
 * outcome. On success it passes the ShareBean to a ShareCallback, and on failure it shows the
 * error message in a toast.
 */
package com.jallavik.card.utils;

import android.app.Activity;

import com.b.a.ToastUtil;
import com.jallavik.card.bean.ShareBean;
import com.vise.xsnow.cache.SpCache;
import com.vise.xsnow.dialog.LoadingDialog;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;

public class ShareApi {
    /*
    * 获取规则
    * */
    public static void fetchRule(int typeId, ACallback callback) {
        // Numeric ids are sent as string query parameters, here typeId.
        ViseHttp.GET("set/rule").addHeader("Token", SpCache.getInstance().get("Token")).addParam("typeId", typeId + "").request(callback);
    }

    /*
    * 获取分享文案
    * */
    public static void fetchShare(Activity context, final ShareCallback callback) {
        final LoadingDialog dialog = new LoadingDialog(context);
        dialog.showLoading("正在获取分享信息...");
        // Failures are handled here by a toast and never reach the ShareCallback, which hears only
        // about success.
        ViseHttp.GET("set/share").addHeader("Token", SpCache.getInstance().get("Token")).request(new ACallback<ShareBean>() {
            @Override
            public void onSuccess(ShareBean data) {
                dialog.hideLoading();
                callback.onShareLoaded(data);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                dialog.hideLoading();
                ToastUtil.show(errMsg);
            }
        });
    }

    /*
    * 获取联系方式
    * */
    public static void fetchContact(ACallback callback) {
        ViseHttp.GET("set/contact").addHeader("Token", SpCache.getInstance().get("Token")).request(callback);
    }

    /*
    * 获取轮播
    * */
    public static void fetchBanner(int typeId, ACallback callback) {
        // This is the only request here that sets its own timeout, 3000.
        ViseHttp.GET("set/banner").addHeader("Token", SpCache.getInstance().get("Token")).addParam("typeId", typeId + "").timeout(3000).request(callback);
    }

    public static void fetchConfig(int id, ACallback callback) {
        ViseHttp.GET("set/config").addHeader("Token", SpCache.getInstance().get("Token")).addParam("id", id + "").request(callback);
    }

    /**
     * Receives only a successfully loaded ShareBean from fetchShare.
     */
    public interface ShareCallback {
        void onShareLoaded(ShareBean data);
    }
}
