// Stand-in for XSnow's loading dialog (com.vise.xsnow.dialog.LoadingDialog), written from this app's callers:
// showLoading(msg) shows a spinner with msg until hideLoading(); showMessage(msg) shows msg alone, closed by a tap.
package com.vise.xsnow.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingDialog extends Dialog {

    private final ProgressBar progress;
    private final TextView text;

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        progress = new ProgressBar(context);
        text = new TextView(context);
        text.setPadding(pad, 0, 0, 0);
        layout.addView(progress);
        layout.addView(text);
        setContentView(layout);
    }

    /** Shows msg with a spinner; it stays until hideLoading(). */
    public void showLoading(String msg) {
        show(msg, true);
    }

    /** Shows msg alone; a tap outside or back closes it. */
    public void showMessage(String msg) {
        show(msg, false);
    }

    /** Hides the dialog. */
    public void hideLoading() {
        if (isShowing()) {
            dismiss();
        }
    }

    private void show(String msg, boolean loading) {
        progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        text.setText(msg);
        setCancelable(!loading);
        setCanceledOnTouchOutside(!loading);
        show();
    }
}
