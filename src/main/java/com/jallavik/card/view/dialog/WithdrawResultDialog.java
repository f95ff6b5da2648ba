/*
 * Shows the result of a withdrawal: type 0 sets the success image and title, and any other value
 * sets the failure ones. The close button only dismisses, and the layout is sized to 80% of the
 * screen width.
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

public class WithdrawResultDialog extends Dialog {

    public WithdrawResultDialog(Context context, int type) {
        super(context, R.style.alert_dialog);
        setContentView(R.layout.dialog_tixian);
        ImageView guanbiBtn = (ImageView) findViewById(R.id.iv_guanbi);
        TextView titleTV = (TextView) findViewById(R.id.tv_title);
        ImageView imageView = (ImageView) findViewById(R.id.iv_img);
        // Any non-zero type falls to the failure branch, including the 1 that
        // WithdrawAccountDialog passes when the request fails.
        if (type == 0) {
            imageView.setImageResource(R.mipmap.tixianchenggong_anniu2x);
            titleTV.setText("提现成功");
        }else {
            imageView.setImageResource(R.mipmap.tixianshibai_bg2x);
            titleTV.setText("提现失败");
        }
        guanbiBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        adjustWidth(MyApplication.getInstance());
    }

    private void adjustWidth(Context context) {
        LinearLayout mResidentDialogLayout = (LinearLayout) findViewById(R.id.lLayout_bg);
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        Display display = manager.getDefaultDisplay();
        setCancelable(false);
//设置dialog宽度为屏幕的80%
        mResidentDialogLayout.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.8),
                FrameLayout.LayoutParams.WRAP_CONTENT));

        setCanceledOnTouchOutside(true);
    }

}
