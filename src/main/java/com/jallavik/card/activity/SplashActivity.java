/*
 * Shows a splash screen for up to four seconds, with a banner image fetched from the server and a
 * skip label that counts down. The countdown starts only once the banner request answers: on
 * failure the skip label is hidden, and on success the image is loaded and the label shown. When
 * the countdown finishes or skip is tapped, MainActivity starts and the splash closes. Tapping the
 * image after a banner arrived stops the countdown, opens a WeChat mini program and sets
 * jumpPending, so that onResume moves on to MainActivity when the user comes back.
 */
package com.jallavik.card.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jallavik.card.MainActivity;
import com.jallavik.card.R;
import com.jallavik.card.app.MyApplication;
import com.jallavik.card.base.BaseActivity;
import com.jallavik.card.bean.Banner;
import com.jallavik.card.utils.FontUtils;
import com.jallavik.card.utils.ImageLoader;
import com.jallavik.card.utils.IntervalTimer;
import com.jallavik.card.utils.ShareApi;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.vise.xsnow.http.callback.ACallback;

public class SplashActivity extends BaseActivity {

    /**
     * Assigned only in the fetch success callback; while it is null, taps on the image do nothing.
     */
    Banner banner;
    @BindView(R.id.iv_content)
    ImageView iv_content;
    @BindView(R.id.skip_view)
    TextView skip_view;
    private IntervalTimer timer;
    // Set once the mini program was opened; returning to this screen then goes on to the main screen.
    private boolean jumpPending = false;

    @Override
    protected void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_content:
                if (banner != null) {
                    // Stops the countdown so its finish callback does not move on to MainActivity
                    // while the mini program is open.
                    timer.stop();
                    jumpPending = true;
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_MINI_PROGRAM_ID";
                    req.miniprogramType = 0;
                    MyApplication.getInstance().getWxApi().sendReq(req);
                }
                break;
            case R.id.skip_view:
                // Guards the stop call; skipping starts MainActivity whether or not a timer
                // exists.
                if (timer != null) {
                    timer.stop();
                }
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
                break;
        }
    }

    @Override
    protected void initView() {

        timer = new IntervalTimer();
        // Total 4000 ms in 1000 ms steps; the skip label uses whole seconds from each tick.
        timer.setTotalTime(4000);
        timer.setIntervalTime(1000);

        // The timer is started in both callbacks, so the countdown runs whether the banner loads
        // or not, but only after the request answers.
        ShareApi.fetchBanner(3, new ACallback<Banner>() {
            @Override
            public void onFail(int errCode, String errMsg) {
                timer.start();
                skip_view.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(Banner result) {
                banner = result;
                ImageLoader.getInstance(context).loadImageWithContext(context, result.images, iv_content, R.mipmap.splash_content);
                timer.start();
                skip_view.setVisibility(View.VISIBLE);
            }
        });

        FontUtils.applyFont(context);

    }

    @Override
    protected void initData() {
        setClickListener(iv_content);
        setClickListener(skip_view);

        timer.setListener(new IntervalTimer.TimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the remainder: 3500 ms left shows 3s and 999 ms left
                // shows 0s.
                skip_view.setText("跳过(" + millisUntilFinished / 1000 + "s)");
            }

            @Override
            public void onFinish() {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                SplashActivity.this.finish();
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown when the screen is destroyed, after skip, finish or Back alike.
        if (timer != null) {
            timer.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs on first display, but jumpPending is false until the image is tapped,
        // so only a return from the mini program goes on to MainActivity.
        if (jumpPending) {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        }
    }


}
