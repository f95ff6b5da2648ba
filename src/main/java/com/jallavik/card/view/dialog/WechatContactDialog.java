/*
 * Shows a WeChat id after a fixed prefix and a head image loaded by URI into a Fresco
 * SimpleDraweeView. The dialog is not cancelable, so the confirm button is the only way to close
 * it.
 */
package com.jallavik.card.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jallavik.card.R;
import com.jallavik.card.app.MyApplication;

/**
 * 微信联系Dialog
 */
public class WechatContactDialog extends Dialog {

    public WechatContactDialog(Context context, String wxId, String headImg) {
        super(context, R.style.alert_dialog);
        setContentView(R.layout.dialog_lianxi);

        TextView tv_wxName = findViewById(R.id.tv_wxName);
        SimpleDraweeView iv_img = findViewById(R.id.iv_img);
        TextView tv_sure = findViewById(R.id.tv_sure);

        // String concatenation shows a null wxId as "null" after the prefix.
        tv_wxName.setText("添加微信:" + wxId);
        // headImg is taken as a URI string, and Fresco loads the image in the background.
        iv_img.setImageURI(headImg);

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setDialogWidth(MyApplication.getInstance());
    }

    /**
     * 设置dialog界面
     */
    private void setDialogWidth(Context context) {
        LinearLayout llBg = findViewById(R.id.lLayout_bg);
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // Not cancelable: back and outside taps do nothing, so tv_sure must keep calling dismiss.
        setCancelable(false);

        // Width is 80% of the display width, e.g. 1080 px gives 864 px.
        llBg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT));
    }
}
