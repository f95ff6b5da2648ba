/*
 * Shows a fixed notice whose text all comes from the layout. The back key is turned off, so the
 * close icon, which dismisses the dialog, is the only way out.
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

import com.jallavik.card.R;
import com.jallavik.card.app.MyApplication;

/**
 * 清除的提示
 */
public class ClearDialog extends Dialog {
    public ClearDialog(Context context) {
        super(context, R.style.alert_dialog);
        setContentView(R.layout.dialog_clear);
        ImageView iv_guanbi=findViewById(R.id.iv_guanbi);
        iv_guanbi.setOnClickListener(new View.OnClickListener() {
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
        Display display = ( (WindowManager) context.getSystemService( Context.WINDOW_SERVICE ) ).getDefaultDisplay();
        // Not cancelable, so neither the back key nor an outside tap closes it and the close icon
        // must stay wired to dismiss.
        setCancelable(false);

        // 80% of the display width, truncated: a 720-pixel display gives a 576-pixel panel.
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT));
    }

}
