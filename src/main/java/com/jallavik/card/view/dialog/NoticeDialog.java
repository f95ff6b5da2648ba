/*
 * Shows a message with a single button whose label the caller chooses. Cancel is turned off, so
 * pressing that button is the only way to close the dialog.
 */
package com.jallavik.card.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallavik.card.R;
import com.jallavik.card.app.MyApplication;

/**
 * 通知提示
 */
public class NoticeDialog extends Dialog {

    TextView messageView;
    ImageView imageView;
    TextView titleView;

    public NoticeDialog(Context context, String msg, String buttonText) {
        super(context, R.style.alert_dialog);
        setContentView(R.layout.dialog_notice2);
        titleView = findViewById(R.id.tv_title);
        messageView = findViewById(R.id.tv_msg);
        imageView = findViewById(R.id.iv_img);
        TextView tv_sure = findViewById(R.id.tv_sure);
        // The label and message are set exactly as passed, before the click handler is attached.
        tv_sure.setText(buttonText);
        messageView.setText(msg);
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
        LinearLayout lLayout_bg = (LinearLayout) findViewById(R.id.lLayout_bg);
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // Not cancelable: back and outside taps do nothing, so tv_sure must keep dismissing the
        // dialog.
        setCancelable(false);

        // Width is 80% of the display width, truncated to an int; the height wraps the content.
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT));
    }

}
