/*
 * Loads a verification page bundled in the app's assets into a WebView. Once the page signals
 * success through a JavaScript alert, it posts a punch for the projectId given in the launching
 * intent. A successful punch is announced on the event bus and the screen closes; a failed one
 * shows the server message and reloads the page for another attempt. Confirms and certificate
 * errors are refused without any UI. On destroy, cookies, clients and cache are cleared before the
 * WebView is destroyed.
 */
package com.jallavik.card.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.b.a.ToastUtil;
import com.jallavik.card.R;
import com.jallavik.card.base.BaseActivity;
import com.jallavik.card.event.MessageEvent;
import com.vise.xsnow.cache.SpCache;
import com.vise.xsnow.dialog.LoadingDialog;
import com.vise.xsnow.event.BusManager;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;
import com.vise.xsnow.http.request.PostRequest;

public class CodeActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.webView)
    WebView webview;
    /**
     * The project sent with the punch; it is 0 when the launching intent has no projectId extra.
     */
    int projectId = 0;
    LoadingDialog loadingDialog;

    @Override
    protected void onViewClicked(View v) {

        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    protected void initView() {
        projectId = getIntent().getIntExtra("projectId", 0);
        ll_back.setVisibility(View.VISIBLE);
        tv_title.setText("验证");
        loadingDialog = new LoadingDialog(this);

        WebSettings webSettings = webview.getSettings();

        // JavaScript must stay enabled for the page to raise the alert that triggers submitPunch;
        // caching is turned off for every load.
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webview.loadUrl("file:///android_asset/verify-master/index.html");
    }

    @Override
    protected void initData() {

        setClickListener(ll_back);

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // the verification page reports a passed check through alert("success")
                if (message.equals("success")) {

                    submitPunch();

                }
                // Cancelling and returning true suppresses the native dialog, and alerts with any
                // other message are dropped silently.
                result.cancel();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message,
                                       final JsResult result) {
                // Confirms are dismissed without UI, so confirm() in the page receives false.
                result.cancel();
                return true;
            }

        });

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Navigations are kept inside this WebView instead of being handed to another app.
                view.loadUrl(url.toString());
                return false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel();
            }
        });
    }

    @Override
    protected void loadData() {

    }

    private void submitPunch() {

        // projectId is sent as a decimal string, for example "0" when no extra was supplied.
        PostRequest request = ViseHttp.POST("user/punch").addHeader("Token", SpCache.getInstance().get("Token"))
                .addParam("projectId", projectId + "");

        request.request(new ACallback<String>() {
            @Override
            public void onFail(int code, String message) {
                // On failure the server message is shown and the page is reloaded, so the user
                // must pass the check again before another punch is sent.
                loadingDialog.hideLoading();
                ToastUtil.show(message);
                webview.reload();
            }

            @Override
            public void onSuccess(String s) {
                loadingDialog.hideLoading();
                ToastUtil.show("打卡成功!");
                // TIXIAN tells bus subscribers that a punch succeeded, before this screen closes.
                BusManager.getBus().post(new MessageEvent("TIXIAN"));
                finish();
            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //清除cookie
        CookieSyncManager.createInstance(context);
        // Cookies are removed for all of the app's WebViews and then synced;
        // CookieSyncManager.getInstance works here only because createInstance ran first.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
        // Detaching the clients before destroy keeps late callbacks such as onJsAlert from calling
        // submitPunch on a finished activity.
        webview.setWebChromeClient(null);
        webview.setWebViewClient(null);
        webview.clearCache(true);

        if (webview != null) {
            webview.destroy();
        }
    }
}
