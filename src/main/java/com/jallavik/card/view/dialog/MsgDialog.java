/*
 * Shows a message with one confirm button whose effect depends on temp. When temp is true, the
 * dialog is an ordinary cancelable notice. When it is false, the dialog blocks the back key and
 * its confirm also finishes the hosting activity.
 */
package com.jallavik.card.view.dialog;

import android.app.Activity;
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
 * 消息提示
 */
public class MsgDialog extends Dialog {

    TextView messageView;
    ImageView imageView;
    TextView titleView;

    public MsgDialog(final Activity activity, String msg, final boolean temp) {
        super(activity, R.style.alert_dialog);
        setContentView(R.layout.dialog_msg);
        titleView = findViewById(R.id.tv_title);
        messageView = findViewById(R.id.tv_msg);
        imageView = findViewById(R.id.iv_img);
        TextView tv_sure = findViewById(R.id.tv_sure);

        messageView.setText(msg);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // With temp false, confirm closes the dialog and then ends the activity, so the
                // user does not return to the screen behind it.
                if (!temp) {
                    activity.finish();
                }
            }
        });

        setDialogWidth(MyApplication.getInstance(), temp);
    }


    /**
     * 设置dialog界面
     */
    private void setDialogWidth(Context context, boolean temp) {
        LinearLayout lLayout_bg = (LinearLayout) findViewById(R.id.lLayout_bg);
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // temp also decides cancelability: with false, back and outside taps are ignored and only
        // confirm closes the dialog.
        setCancelable(temp);

        // Panel width is 80% of the display width, e.g. 1080 px gives 864 px.
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT));
    }

}
