/*
 * Collects the account name and number for a withdrawal, prefilled from the SpCache keys zfb_name
 * and zfb_number. Confirm disables the button, saves the trimmed values back to the cache, then
 * posts them to user/withdraw with the stored Token header. Either result re-enables the button,
 * shows a WithdrawResultDialog (0 for success, 1 for failure) and dismisses this dialog. Success
 * also posts a TIXIAN MessageEvent on the bus, and failure also toasts the server's message.
 */
package com.jallavik.card.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jallavik.card.R;
import com.jallavik.card.app.MyApplication;
import com.jallavik.card.event.MessageEvent;
import com.vise.xsnow.cache.SpCache;
import com.vise.xsnow.event.BusManager;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;

public class WithdrawAccountDialog extends Dialog {
    TextView sureButton;
    Activity activity;

    public WithdrawAccountDialog(Activity activity) {
        super(activity, R.style.alert_dialog);
        this.activity = activity;
        setContentView(R.layout.dialog_zfbi);
        sureButton = (TextView) findViewById(R.id.tv_sure);
        EditText nameEdit = (EditText) findViewById(R.id.et_name);
        EditText numberEdit = (EditText) findViewById(R.id.et_number);
        // Defaults to an empty string, so fields are blank until a first confirm saves values.
        String zfb_name = SpCache.getInstance().get("zfb_name","");
        String zfb_number = SpCache.getInstance().get("zfb_number","");
        nameEdit.setText(zfb_name);
        numberEdit.setText(zfb_number);
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks a second submit while the request is in flight; both callbacks enable it
                // again.
                sureButton.setEnabled(false);
                // Saved before the request, so even a failed attempt prefills the fields the next
                // time.
                SpCache.getInstance().put("zfb_name",nameEdit.getText().toString().trim());
                SpCache.getInstance().put("zfb_number",numberEdit.getText().toString().trim());
                submitWithdraw(nameEdit.getText().toString().trim(),numberEdit.getText().toString().trim());
            }
        });

        adjustWidth(MyApplication.getInstance());
    }

    private void adjustWidth(Context context) {
        LinearLayout mResidentDialogLayout = (LinearLayout) findViewById(R.id.lLayout_bg);
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        Display display = manager.getDefaultDisplay();
        // Both the back key and an outside touch can close this dialog.
        setCancelable(true);
//设置dialog宽度为屏幕的80%
        mResidentDialogLayout.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.8),
                FrameLayout.LayoutParams.WRAP_CONTENT));

        setCanceledOnTouchOutside(true);
    }
    private void submitWithdraw(String names, String account) {
        // The Token header is read from SpCache with no default value.
        ViseHttp.POST("user/withdraw")
                .addHeader("Token", SpCache.getInstance().get("Token"))
                .addParam("names",names)
                .addParam("account",account)
                .request(new ACallback<String>() {
                    @Override
                    public void onFail(int errCode, String errMsg) {
                        sureButton.setEnabled(true);
                        Toast.makeText(activity,errMsg,Toast .LENGTH_SHORT).show();
                        // The result dialog is built on the activity, not on this dialog, so it
                        // stays visible after the dismiss below.
                        new WithdrawResultDialog(activity,1).show();
                        dismiss();
                    }

                    @Override
                    public void onSuccess(String response) {
                        sureButton.setEnabled(true);
                        // Lets bus subscribers react to a completed withdrawal before the result
                        // dialog appears.
                        BusManager.getBus().post(new MessageEvent("TIXIAN"));

                        new WithdrawResultDialog(activity,0).show();
                        dismiss();
                    }
                });
    }
}
