package com.jallavik.card.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jallavik.card.R;
import com.jallavik.card.app.MyApplication;
import com.jallavik.card.base.AppManager;

public class ForceUpdateDialog extends Dialog {
    ImageView exitButton;
    ImageView updateButton;

    public ForceUpdateDialog(Activity activity, boolean cancelled) {
        super(activity, R.style.alert_dialog);
        // Must run before the findViewById calls below, which look up views in this layout.
        setContentView(R.layout.dialog_updata2);
        exitButton = (ImageView) findViewById(R.id.iv_exit);
        updateButton = (ImageView) findViewById(R.id.iv_updata);
        // The window manager is taken from the application instance, not from the activity.
        setupLayout(MyApplication.getInstance(), cancelled);

        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                AppManager.getInstance().exitApp((Context) activity);
            }
        });
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMarket(activity, activity.getPackageName());
            }
        });
    }

    public static void openMarket(Context context, String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no installed app handles the market scheme, the exception is only printed, and
            // the user sees nothing.
            e.printStackTrace();
        }
    }

    private void setupLayout(Context context, boolean cancelled) {
        LinearLayout mResidentDialogLayout = (LinearLayout) findViewById(R.id.lLayout_bg);
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        Display display = manager.getDefaultDisplay();
//设置dialog宽度为屏幕的80%
        mResidentDialogLayout.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.8),
                FrameLayout.LayoutParams.WRAP_CONTENT));
        // With false, the back key cannot close the dialog, leaving only the exit and update
        // buttons.
        setCancelable(cancelled);
    }
}
