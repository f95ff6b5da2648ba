/*
 * Shows a Rule with its memo as the title and its detail as the message, under a header image
 * chosen by the rule's id. The button label comes from the caller, and that button is the only way
 * to close the dialog.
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
import com.jallavik.card.bean.Rule;

/**
 * 规则的提示
 */
public class RuleDialog extends Dialog {

    TextView messageView;
    ImageView imageView;
    TextView titleView;

    public RuleDialog(Context context, Rule rule, String buttonText) {
        super(context, R.style.alert_dialog);
        setContentView(R.layout.dialog_notice);
        titleView = findViewById(R.id.tv_title);
        messageView = findViewById(R.id.tv_msg);
        imageView = findViewById(R.id.iv_img);
        TextView tv_sure = findViewById(R.id.tv_sure);
        tv_sure.setText(buttonText);
        // rule must be non-null, because its fields are read directly.
        titleView.setText(rule.memo);
        messageView.setText(rule.detail);
        // id 5 gets xiangqing_tb2x; every other id, including unknown ones, falls back to
        // huodongguize_tb2x.
        if (rule.id == 5) {
            imageView.setImageResource(R.mipmap.xiangqing_tb2x);
        } else {
            imageView.setImageResource(R.mipmap.huodongguize_tb2x);
        }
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
        Display display = ((WindowManager) MyApplication.getInstance().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // Not cancelable, so back and outside taps are ignored and tv_sure alone dismisses.
        setCancelable(false);

        // Panel width is 80% of the display width, e.g. 720 px gives 576 px.
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT));
    }

}
