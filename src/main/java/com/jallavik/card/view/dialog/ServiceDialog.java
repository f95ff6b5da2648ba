/*
 * Asks the user on the login screen to accept the privacy policy. Accepting stores true under
 * "service" in SpCache and closes the dialog. Declining closes it and finishes LoginActivity.
 * setDialogWidth also builds the agreement text, in which the policy title is coloured and
 * tappable and opens ServiceActivity. Cancel is disabled, so one of the two buttons must be used.
 */
package com.jallavik.card.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallavik.card.R;
import com.jallavik.card.activity.LoginActivity;
import com.jallavik.card.activity.ServiceActivity;
import com.jallavik.card.app.MyApplication;
import com.vise.xsnow.cache.SpCache;

/**
 * 服务协议的提示
 */
public class ServiceDialog extends Dialog {

    TextView agreementView;

    public ServiceDialog(final LoginActivity activity) {
        super(activity, R.style.alert_dialog);
        setContentView(R.layout.dialog_service);
        agreementView = (TextView) findViewById(R.id.tv_msg);
        ImageView img_cancel = (ImageView) findViewById(R.id.iv_cancel);
        ImageView img_sure = (ImageView) findViewById(R.id.iv_sure);
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Finishing the login activity is how declining takes effect: the user leaves the
                // screen instead of going on.
                activity.finish();
            }
        });

        img_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is written before dismissing, so it is stored even though the dialog
                // closes at once.
                SpCache.getInstance().put("service", true);
                dismiss();
            }
        });

        setDialogWidth(MyApplication.getInstance());
    }


    /**
     * 设置dialog界面
     */
    private void setDialogWidth(final Context context) {
        ConstraintLayout constraintLayout = findViewById(R.id.lLayout_bg);
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // Not cancelable, so back and outside taps cannot skip the choice.
        setCancelable(false);
        constraintLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT));


        // The span starts an activity from the application context, which is not an activity, so
        // FLAG_ACTIVITY_NEW_TASK is set on the intent.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, ServiceActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        };
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String whole = "欢迎使用“起床了么”!我们非常重视您的个人信息和隐私保护。在您使用“起床了么”的服务之前，请仔细阅读";
        String temp = "《起床了么隐私政策》";
        spannableStringBuilder.append(whole).append(temp);
        ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.cb_btn_bg_blue));
        // The range starts right after the welcome text and covers exactly the policy title: with
        // whole of length n and temp of length t, that is characters n to n+t. Exclusive ends keep
        // the text appended after it from taking the colour or the click.
        spannableStringBuilder.setSpan(span, whole.length(), whole.length() + temp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(clickableSpan, whole.length(), whole.length() + temp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        String whole2 = ",我们将严格按照经您同意的各项条款使用您的个人信息，以便为您提供更好的服务。";
        spannableStringBuilder.append(whole2);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps; without it the title
        // would only be coloured.
        agreementView.setMovementMethod(LinkMovementMethod.getInstance());
        agreementView.setText(spannableStringBuilder);

    }

}
