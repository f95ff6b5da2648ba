/*
 * Shows a banner image with cancel and go buttons. Go opens banner.url in WebViewActivity when the
 * url is neither null nor empty, and dismisses the dialog either way; cancel only dismisses. The
 * layout is sized to 80% of the screen width, and one flag controls both back-key and
 * outside-touch cancelling.
 */
package com.jallavik.card.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jallavik.card.R;
import com.jallavik.card.activity.WebViewActivity;
import com.jallavik.card.app.MyApplication;
import com.jallavik.card.bean.Banner;
import com.jallavik.card.utils.ImageLoader;

public class UpdateDialog extends Dialog {

    public UpdateDialog(Activity context, boolean cancelable, Banner banner) {
        super(context, R.style.alert_dialog);
        setContentView(R.layout.dialog_updata);
        // Runs after setContentView because it looks up lLayout_bg in that layout.
        setupLayout(MyApplication.getInstance(), cancelable);
        ImageView contentImage = (ImageView) findViewById(R.id.iv_content);
        ImageView cancelBtn = (ImageView) findViewById(R.id.iv_cancel);
        ImageView goBtn = (ImageView) findViewById(R.id.iv_go);

        // banner must not be null, since its images field is read here and its url field is read
        // on click.
        ImageLoader.getInstance(context).loadImageWithContext(context, banner.images ,contentImage,R.color.gray_de);


        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        goBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty url skips opening the page, but the dialog is still dismissed
                // below.
                if (banner.url != null && !banner.url.equals("")) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    // The page is started with type 1 and the banner url under the key path.
                    intent.putExtra("type", 1);
                    intent.putExtra("path",banner.url);
                    context.startActivity(intent);
                }
                dismiss();
            }
        });
    }

    private void setupLayout(Context context, boolean cancelled) {
        LinearLayout mResidentDialogLayout = (LinearLayout) findViewById(R.id.lLayout_bg);
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        Display display = manager.getDefaultDisplay();
        // Set before the width so that back-key and outside-touch cancelling both follow the same
        // flag.
        setCancelable(cancelled);
//设置dialog宽度为屏幕的80%
        mResidentDialogLayout.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.8),
                FrameLayout.LayoutParams.WRAP_CONTENT));

        setCanceledOnTouchOutside(cancelled);
    }
}
