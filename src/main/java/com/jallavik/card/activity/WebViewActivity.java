/*
 * Hosts a WebView that loads the address from the path extra, with a title bar shown only when the
 * type extra is nonzero. JavaScript and DOM storage are on, and a JsInterface is exposed to pages
 * as imagelistner. After each page finishes, injected script wires the page's first back element
 * to goback and the images inside the first msgdetails_cont element to openImage. The status extra
 * decides whether leaving through the back bar or the Back key opens MainActivity first. The
 * LoadingLayout shows content when a page finishes and its error view on SSL errors, and its retry
 * button reloads the url field. Downloads are handed to an ACTION_VIEW intent.
 */
package com.jallavik.card.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jallavik.card.MainActivity;
import com.jallavik.card.R;
import com.jallavik.card.base.BaseActivity;

import ezy.ui.layout.LoadingLayout;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.mViewParent)
    WebView webview;
    @BindView(R.id.view)
    LoadingLayout loadingLayout;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Overwritten by the path extra in initView; this is the address that initData and the retry
     * button load.
     */
    String url = "http://www.baidu.com";

    int pageType = 0;
    String detailTitle = "详情";
    /**
     * Only the value 1 changes behaviour: leaving through the back bar or Back key then also
     * starts MainActivity.
     */
    int status = 0;

    @Override
    protected void onViewClicked(View view) {

    }

    @Override
    protected void initView() {

        // A type of 0, which is also the default when the extra is absent, hides the whole title
        // bar; any other value shows it with the back button and detailTitle.
        pageType = getIntent().getIntExtra("type", 0);
        status = getIntent().getIntExtra("status", status);
        if (pageType == 0) {
            rl_title.setVisibility(View.GONE);
        } else {
            rl_title.setVisibility(View.VISIBLE);
            ll_back.setVisibility(View.VISIBLE);
            tv_title.setText(detailTitle);
        }

        // Later navigation never updates this field, because the WebViewClient callbacks have
        // their own url parameter that shadows it.
        url = getIntent().getStringExtra("path");
        Log.v("path===", url);

        WebSettings settings = webview.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // The name must match window.imagelistner in the script injected in onPageFinished.
        webview.addJavascriptInterface(new JsInterface(this), "imagelistner");

    }

    @Override
    protected void initData() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status == 1) {
                    startActivity(new Intent(WebViewActivity.this, MainActivity.class));
                }
                finish();
            }
        });
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the starting address rather than the page that failed, since url is
                // never changed after initView.
                webview.loadUrl(url);
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Cancelling and returning true means no dialog is shown; for confirm, the page
                // receives false.
                result.cancel();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                result.cancel();
                return true;
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded inside this WebView, and returning true tells the WebView
                // the app has handled the navigation.
                view.loadUrl(url.toString());
                return true;
            }

            @Override
            public void onPageFinished(WebView webview, String url) {
                super.onPageFinished(webview, url);
                // Runs for every finished page, so the content view is shown again after each
                // navigation.
                loadingLayout.showContent();
                // Hooks the page's back button and its images to the JS bridge
                webview.loadUrl("javascript:(function(){" +
                        "                        var back = document.getElementsByClassName(\"back\")[0];\n" +
                        "                        back.onclick=function() {\n" +
                        "                           window.imagelistner.goback();  \n" +
                        "                           };\n" +
                        "var objs = document.getElementsByClassName(\"msgdetails_cont\")[0].getElementsByTagName(\"img\");" +
                        "for(var i=0;i<objs.length;i++)  " +
                        "{    objs[i].onclick=function()      " +
                        "{          window.imagelistner.openImage(this.src);      }  }" +
                        "})()");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling aborts the load over the failing connection; the error view then
                // offers retry, which loads the same url again.
                handler.cancel();

                loadingLayout.showError();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Other load errors only reach the default handling, so the LoadingLayout state is
                // not switched to error here.
                super.onReceivedError(view, request, error);
            }
        });
        webview.setDownloadListener(new DownloadHandler());
        webview.loadUrl(url);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
    }

    /**
     * Sends each download URL to an ACTION_VIEW intent; if no app can handle it, startActivity
     * throws ActivityNotFoundException.
     */
    private class DownloadHandler implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype,
                                    long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    @Override
    public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
        switch (pKeyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back on key down closes the screen at once instead of stepping back through
                // WebView history; key up and other keys fall through to the default handling.
                if (pEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (status == 1) {
                        startActivity(new Intent(this, MainActivity.class));
                    }
                    finish();
                    return true;
                }
        }
        return super.onKeyDown(pKeyCode, pEvent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webview != null) {
            // Releases the WebView's resources when the activity is destroyed.
            webview.destroy();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        if (intent != null && webview != null) {
            // Only intents that carry a data URI change the page; extras such as path are not read
            // here.
            if (intent.getData() != null) {
                webview.loadUrl(intent.getData().toString());
            }
        }
    }


    public class JsInterface {

        private Context context;

        public JsInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void openImage(String img) {
            // Only prints the image source; nothing is opened.
            System.out.println(img);
        }

        @JavascriptInterface
        public void goback() {
            System.out.println("点击事件");
            // Finishes without checking status, so this path never starts MainActivity.
            finish();
        }
    }

}
