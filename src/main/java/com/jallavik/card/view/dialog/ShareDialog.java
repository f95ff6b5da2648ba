/*
 * Shares a web page link built from a ShareBean and the cached user's id. iv_wx sends it to a
 * WeChat chat and iv_zfb to the WeChat timeline. Each tap starts a background thread that reads
 * the user from SpCache, downloads shareLogo, turns it into thumbnail bytes through BitmapUtil,
 * and sends the request through the application's WeChat API. A failed download goes through
 * shareFailed.
 */
package com.jallavik.card.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.b.a.ToastUtil;
import com.jallavik.card.R;
import com.jallavik.card.app.MyApplication;
import com.jallavik.card.bean.ShareBean;
import com.jallavik.card.bean.UserInfo;
import com.jallavik.card.utils.BitmapUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.vise.xsnow.cache.SpCache;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * 分享对话框
 */
public class ShareDialog extends Dialog {

    public ShareDialog(Context context, final ShareBean shareBean) {
        super(context, R.style.alert_dialog);
        setContentView(R.layout.dialog_share);
        // Has to come after setContentView, since it looks up lLayout_bg in that layout.
        setDialogWidth(MyApplication.getInstance());
        ImageView iv_wx = findViewById(R.id.iv_wx);
        ImageView iv_zfb = findViewById(R.id.iv_zfb);
        iv_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Thread() {
                    @Override
                    public void run() {
                        UserInfo userInfo = SpCache.getInstance().get("user", UserInfo.class);
                        WXWebpageObject webpage = new WXWebpageObject();

                        // The link is shareUrl with the user id appended: a shareUrl ending in
                        // "id=" and user id 42 give a link ending in "id=42". A user must already
                        // be cached under "user", because getId is called on it.
                        webpage.webpageUrl = shareBean.shareUrl + userInfo.getId();
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = shareBean.shareTitle;
                        msg.description = shareBean.shareDesc;
                        URL url;
                        try {
                            // shareLogo must be an absolute URL; a malformed one throws
                            // MalformedURLException, which is an IOException and so takes the
                            // failure path.
                            url = new URL(shareBean.shareLogo);
                            InputStream in = url.openStream();
                            Bitmap bmp = BitmapFactory.decodeStream(in);
                            // Closed right after decoding, since the Bitmap holds the image from
                            // then on.
                            in.close();
                            byte[] thumbData = BitmapUtil.cropToSquarePng(bmp, true);
                            msg.thumbData = thumbData;
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            // WXSceneSession sends to a single chat; the timeline handler below
                            // differs only in its scene.
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                            req.message = msg;
                            // The transaction tag is returned in WeChat's response, so a response
                            // can be matched to a share request.
                            req.transaction = "share";
                            MyApplication.getInstance().getWxApi().sendReq(req);
                            // The request is sent first, then the dialog closes. On IOException
                            // nothing is sent; the dialog closes and says so.
                            dismiss();
                        } catch (IOException e) {
                            e.printStackTrace();
                            shareFailed();
                        }

                    }
                }.start();
            }
        });
        iv_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Thread() {
                    @Override
                    public void run() {
                        UserInfo userInfo = SpCache.getInstance().get("user", UserInfo.class);
                        WXWebpageObject webpage = new WXWebpageObject();

                        webpage.webpageUrl = shareBean.shareUrl + userInfo.getId();
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = shareBean.shareTitle;
                        msg.description = shareBean.shareDesc;
                        URL url;
                        try {
                            url = new URL(shareBean.shareLogo);
                            InputStream in = url.openStream();
                            Bitmap bmp = BitmapFactory.decodeStream(in);
                            in.close();
                            byte[] thumbData = BitmapUtil.cropToSquarePng(bmp, true);
                            msg.thumbData = thumbData;
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            // The timeline scene posts to the user's Moments feed instead of a
                            // chat.
                            req.scene = SendMessageToWX.Req.WXSceneTimeline;
                            req.message = msg;
                            req.transaction = "share";
                            MyApplication.getInstance().getWxApi().sendReq(req);
                            // Same order as the chat handler: send first, then close.
                            dismiss();
                        } catch (IOException e) {
                            e.printStackTrace();
                            shareFailed();
                        }

                    }
                }.start();
            }
        });
    }

    /**
     * Closes the dialog and tells the user that nothing was shared. Runs on the main thread,
     * because a toast needs a looper.
     */
    private void shareFailed() {
        // A Handler on the main looper, so this works when called from either share thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                dismiss();
                ToastUtil.show("分享失败");
            }
        });
    }

    /**
     * 设置dialog界面
     */
    private void setDialogWidth(Context context) {
        LinearLayout lLayout_bg = (LinearLayout) findViewById(R.id.lLayout_bg);
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // Not cancelable, so only a send or a failed logo fetch closes it.
        setCancelable(false);

        // Panel width is 80% of the display width, truncated; the height wraps the content.
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT));
    }

}
