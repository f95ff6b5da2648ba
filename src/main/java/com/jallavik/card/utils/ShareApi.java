package com.jallavik.card.utils;

import android.app.Activity;

import com.jallavik.card.bean.ShareBean;
import com.vise.xsnow.http.ViseHttp;

public class ShareApi {
    /*
    * 获取规则
    * */
    public static void fetchRule(int typeId, com.vise.xsnow.http.c.a callback) {
        ((com.vise.xsnow.http.g.c) ViseHttp.a("set/rule").b("Token", com.vise.xsnow.c.b.a().a("Token")).a("typeId", typeId + "")).a(callback);
    }

    /*
    * 获取分享文案
    * */
    public static void fetchShare(Activity context, final ShareCallback callback) {
        // The dialog is closed in both callbacks, whether the reply is data or an error.
        final com.vise.xsnow.dialog.e dialog = new com.vise.xsnow.dialog.e(context);
        dialog.b("正在获取分享信息...");
        ((com.vise.xsnow.http.g.c) ViseHttp.a("set/share").b("Token", com.vise.xsnow.c.b.a().a("Token"))).a(new com.vise.xsnow.http.c.a<ShareBean>() {
            @Override
            public void a(ShareBean data) {
                dialog.c();
                callback.onShareLoaded(data);
            }

            @Override
            public void a(int errCode, String errMsg) {
                dialog.c();
                com.b.a.b.a(errMsg);
            }
        });
    }

    /*
    * 获取联系方式
    * */
    public static void fetchContact(com.vise.xsnow.http.c.a callback) {
        ((com.vise.xsnow.http.g.c) ViseHttp.a("set/contact").b("Token", com.vise.xsnow.c.b.a().a("Token"))).a(callback);
    }

    /*
    * 获取轮播
    * */
    public static void fetchBanner(int typeId, com.vise.xsnow.http.c.a callback) {
        ((com.vise.xsnow.http.g.c) ViseHttp.a("set/banner").b("Token", com.vise.xsnow.c.b.a().a("Token")).a("typeId", typeId + "").a(3000)).a(callback);
    }

    /**
     * Numeric ids are sent as their decimal text.
     */
    public static void fetchConfig(int id, com.vise.xsnow.http.c.a callback) {
        ((com.vise.xsnow.http.g.c) ViseHttp.a("set/config").b("Token", com.vise.xsnow.c.b.a().a("Token")).a("id", id + "")).a(callback);
    }

    public interface ShareCallback {
        void onShareLoaded(ShareBean data);
    }
}
