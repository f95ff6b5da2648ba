/*
 * Shows two caller-supplied strings, the message and the time, in a one-button dialog whose panel
 * is sized at construction. The button only dismisses, so nothing is reported back to the caller.
 */
package com.jallavik.card.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallavik.card.R;
import com.jallavik.card.app.MyApplication;

/**
 * 挑战金支付后的提示: what was paid and when to punch. type is the server's deposit type; the tip
 * reads the same for every type.
 */
public class DepositTipDialog extends Dialog {

    public DepositTipDialog(Activity activity, String content, String contentTime, int type) {
        super(activity, R.style.alert_dialog);
        setContentView(R.layout.dialog_deposit_tip);
        TextView tv_msg = findViewById(R.id.tv_msg);
        TextView tv_time = findViewById(R.id.tv_time);
        TextView tv_sure = findViewById(R.id.tv_sure);
        // The texts are set once here; showing other text needs a new instance.
        tv_msg.setText(content);
        tv_time.setText(contentTime);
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
        // The back key dismisses the dialog as well as the button.
        setCancelable(true);

        // 80% of the display width, e.g. 576px on a 720px display; the height follows the content.
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT));
    }
}
