/*
 * Shows one project's detail screen, chosen by the "id" intent extra, and fetches it again on
 * every resume and pull-to-refresh. loadData2 sends two independent GET requests. The project
 * detail fills the header, totals, rule and deposit dialogs and today's three highlighted users,
 * then hands server time to getTime. The recent depositors list rebuilds a row of overlapping
 * avatars. getTime sets the clock base, starts a countdown to the next punch start and picks the
 * visible action button from the project status, while ClockThread and punchTimer keep ticking
 * until onDestroy stops them.
 */
package com.jallavik.card.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.b.a.ToastUtil;
import com.itheima.roundedimageview.RoundedImageView;
import com.jallavik.card.R;
import com.jallavik.card.base.BaseActivity;
import com.jallavik.card.bean.HomeData;
import com.jallavik.card.bean.UserInfo;
import com.jallavik.card.constants.Constants;
import com.jallavik.card.event.MessageEvent;
import com.jallavik.card.utils.AbstractCountDownTimer;
import com.jallavik.card.utils.DateFormatUtil;
import com.jallavik.card.utils.ImageLoader;
import com.jallavik.card.utils.TimeFormatter;
import com.jallavik.card.view.DepositTipDialog;
import com.jallavik.card.view.MultiImageView;
import com.jallavik.card.view.ObservableScrollView;
import com.jallavik.card.view.dialog.NoticeDialog;
import com.jallavik.card.view.dialog.PayAmountDialog;
import com.jallavik.card.view.refresh2.RefreshLayout;
import com.jallavik.card.view.refresh2.SmartRefreshLayout;
import com.jallavik.card.view.refresh2.listener.OnRefreshListener;
import com.vise.xsnow.cache.SpCache;
import com.vise.xsnow.event.IEvent;
import com.vise.xsnow.event.Subscribe;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;
import com.vise.xsnow.http.request.GetRequest;
import com.yanzhenjie.sofia.StatusView;

import ezy.ui.layout.LoadingLayout;

import java.text.ParseException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends BaseActivity implements ObservableScrollView.ScrollListener {

    @BindView(R.id.sv)
    ObservableScrollView sv;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.iv_most)
    MultiImageView iv_most;
    @BindView(R.id.iv_earliest)
    MultiImageView iv_earliest;
    @BindView(R.id.iv_longest)
    MultiImageView iv_longest;
    @BindView(R.id.tv_agree)
    TextView tv_agree;
    @BindView(R.id.ll_three)
    LinearLayout ll_three;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_right)
    RelativeLayout rl_right;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_totalPeople)
    TextView tv_totalPeople;
    @BindView(R.id.tv_totalFee)
    TextView tv_totalFee;
    @BindView(R.id.tv_notPunchNum)
    TextView tv_notPunchNum;
    @BindView(R.id.tv_punchNum)
    TextView tv_punchNum;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_tzgz)
    TextView tv_tzgz;
    @BindView(R.id.view)
    LoadingLayout view;
    @BindView(R.id.ll_user)
    LinearLayout ll_user;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_read_num)
    TextView tv_read_num;
    @BindView(R.id.tv_name_1)
    TextView tv_name_1;
    @BindView(R.id.tv_name_2)
    TextView tv_name_2;
    @BindView(R.id.tv_name_3)
    TextView tv_name_3;
    @BindView(R.id.tv_text_1)
    TextView tv_text_1;
    @BindView(R.id.tv_text_2)
    TextView tv_text_2;
    @BindView(R.id.tv_text_3)
    TextView tv_text_3;
    @BindView(R.id.ll_most)
    LinearLayout ll_most;
    @BindView(R.id.ll_earliest)
    LinearLayout ll_earliest;
    @BindView(R.id.ll_longest)
    LinearLayout ll_longest;
    /**
     * Created once in initView and started at most once, from getTime, guarded by isAlive;
     * interrupted in onDestroy.
     */
    ClockThread clockThread;
    @BindView(R.id.tv_curren_time)
    TextView tv_curren_time;
    @BindView(R.id.tv_dk)
    TextView tv_dk;
    @BindView(R.id.tv_djs)
    TextView tv_djs;
    /**
     * Replaced on each getTime call, and the previous one is cancelled first so only one countdown
     * writes to tv_djs. When it finishes it restarts itself for a full day.
     */
    AbstractCountDownTimer punchTimer;
    Handler handler = new Handler();
    /**
     * Server time in milliseconds. getTime sets it from the detail response and each ClockThread
     * tick adds 1000, so tv_curren_time follows the server's clock instead of starting from the
     * device's.
     */
    long currentMillis;
    /**
     * Null until the first successful detail load. While it is null, the deposit buttons show a
     * toast instead of a dialog.
     */
    PayAmountDialog depositDialog;
    @BindView(R.id.ll_status_1)
    LinearLayout ll_status_2;
    @BindView(R.id.status_view)
    StatusView status_view;
    @BindView(R.id.tv_zj)
    TextView tv_zj;

    /**
     * Rebuilt with the latest rule text on each successful detail load; tapping tv_tzgz does
     * nothing while it is null.
     */
    NoticeDialog ruleDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
    }

    /**
     * Both flags gate showContent. They are set to true and never reset, so after the first full
     * load every later detail response reveals the content as soon as it arrives.
     */
    boolean dataLoaded = false;
    boolean timeReady = false;
    /**
     * Sent with every request; it stays 0 when the intent has no "id" extra.
     */
    int projectId = 0;

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs after the first onCreate, so this is the initial load as well as the
        // refresh after coming back from the login, code or deposit screens.
        loadData2();
    }

    @Override
    protected void initView() {
        projectId = getIntent().getIntExtra("id", 0);
        // Created here but not started; getTime starts it once currentMillis holds a server time.
        clockThread = new ClockThread();
        tv_title.setText(getResources().getString(R.string.app_name));
        ll_back.setVisibility(View.VISIBLE);
        rl_right.setVisibility(View.GONE);

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData() {
        sv.setScrollViewListener(this);
        setClickListener(tv_agree);
        setClickListener(tv_tzgz);
        setClickListener(tv_zj);
        setClickListener(tv_dk);
        setClickListener(tv_djs);
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData2();
            }
        });
        // Retry from the error state goes through the pull-to-refresh path instead of calling
        // loadData2 directly.
        view.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
            }
        });
    }

    /**
     * Sends two requests that complete independently and in either order. The detail request
     * drives the header, stats, dialogs and getTime; the depositor request only rebuilds ll_user.
     * Both finish the refresh spinner, so whichever returns first stops it.
     */
    private void loadData2() {
        GetRequest request = ViseHttp.GET("project/detail")
                .addHeader("Token", SpCache.getInstance().get("Token"))
                .addParam("projectId", "" + projectId);
        request.request(new ACallback<HomeData>() {
            @Override
            public void onFail(int i, String s) {
                // A detail failure switches the whole page to the error view with the server's
                // message, and the retry button there starts a new refresh.
                refreshLayout.finishRefresh();
                view.setErrorText(s);
                view.showError();
            }

            @Override
            public void onSuccess(HomeData data) {
                Log.i("data", data.toString());
                tv_title.setText(data.projectName);
                ImageLoader.getInstance(context).loadImageWithContext(context, data.img, iv_bg, R.color.gray_de);
                ruleDialog = new NoticeDialog(context, data.rule, "确定");

                tv_totalPeople.setText(data.totalPeople + "");
                tv_totalFee.setText(data.totalFee + "");
                tv_notPunchNum.setText(data.todayInfo.notPunchNum + "");
                tv_punchNum.setText(data.todayInfo.punchNum + "");
                tv_time.setText("打卡时间:  " + data.punchBeginTime + "-" + data.punchEndTime);

                // Colors arrive as strings. If a color fails to parse or a background is not a
                // GradientDrawable, the exception is swallowed and the styling steps after it are
                // skipped, which leaves the layout's defaults.
                try {
                    GradientDrawable gradientDrawable = (GradientDrawable) tv_tzgz.getBackground();
                    int backColorButton = Color.parseColor(data.ruleColor);
                    gradientDrawable.setColor(backColorButton);
                    tv_tzgz.setTextColor(Color.parseColor(data.ruleFont));

                    GradientDrawable gradientDrawable2 = (GradientDrawable) tv_time.getBackground();
                    int backColorButton2 = Color.parseColor(data.punchTimeColor);
                    gradientDrawable2.setColor(backColorButton2);
                    tv_time.setTextColor(Color.parseColor(data.punchTimeFont));
                } catch (Exception e) {

                }

                // nowTime is in seconds, so it is scaled to milliseconds. getTime runs before
                // dataLoaded is set below, so on the very first load its own showContent check
                // fails and the check at the end of this method reveals the content.
                getTime(data, data.nowTime * 1000L, data.punchBeginTime);
                depositDialog = new PayAmountDialog(context, data.punchDeposit);
                depositDialog.setProjectId(projectId);
                // Each highlight block is hidden when the server omits that user.
                if (data.todayInfo.earliest == null) {
                    ll_earliest.setVisibility(View.GONE);
                } else {
                    ll_earliest.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance(context).loadImageWithContext(context, data.todayInfo.earliest.avatar, iv_earliest, R.color.gray_de);
                    tv_name_1.setText(data.todayInfo.earliest.nickname);
                    long time = 0;
                    // A punchTime of 12 digits or more is used as milliseconds. Any other value
                    // is taken as seconds and scaled, for example 1700000123 becomes
                    // 1700000123000.
                    if (data.todayInfo.earliest.punchTime >= 100000000000L) {
                        time = data.todayInfo.earliest.punchTime;
                    } else {
                        time = data.todayInfo.earliest.punchTime * 1000l;
                    }
                    tv_text_1.setText(TimeFormatter.formatTime(time) + "打卡");
                }
                if (data.todayInfo.most == null) {
                    ll_most.setVisibility(View.GONE);
                } else {
                    ll_most.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance(context).loadImageWithContext(context, data.todayInfo.most.avatar, iv_most, R.color.gray_de);
                    tv_name_2.setText(data.todayInfo.most.nickname);
                    tv_text_2.setText(data.todayInfo.most.rewardFee + "元");
                }

                if (data.todayInfo.longest == null) {
                    ll_longest.setVisibility(View.GONE);
                } else {
                    ll_longest.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance(context).loadImageWithContext(context, data.todayInfo.longest.avatar, iv_longest, R.color.gray_de);
                    tv_name_3.setText(data.todayInfo.longest.nickname);
                    tv_text_3.setText("连续" + data.todayInfo.longest.days + "次");
                }
                dataLoaded = true;
                if (timeReady && dataLoaded) {
                    refreshLayout.finishRefresh();
                    view.showContent();
                }
            }
        });


        GetRequest request1 = ViseHttp.GET("index/newDepositUser")
                .addHeader("Token", SpCache.getInstance().get("Token"))
                .addParam("projectId", "" + projectId);
        request1.request(new ACallback<String>() {
            @Override
            public void onFail(int i, String s) {
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(String s) {
                // Stops the spinner even if the detail request is still pending, but leaves
                // revealing the content to the detail path.
                refreshLayout.finishRefresh();
                try {
                    JSONObject object = new JSONObject(s);
                    // If the response has no "list" array, this throws JSONException, the catch
                    // below logs it, and the previous avatars stay in place because the clearing
                    // below never runs.
                    JSONArray jsonArray = object.getJSONArray("list");
                    // Clearing first stops avatars from piling up across repeated resumes and
                    // refreshes.
                    if (ll_user.getChildCount() > 0) {
                        ll_user.removeAllViews();
                    }
                    if (jsonArray != null && jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String url = jsonArray.getJSONObject(i).getString("avatar");
                            RoundedImageView avatar = new RoundedImageView(context);
                            avatar.setBorderWidth(4.0F);
                            avatar.setBorderColor(Color.WHITE);
                            avatar.setOval(true);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.width = (int) getResources().getDimension(R.dimen.dp_30);
                            params.height = (int) getResources().getDimension(R.dimen.dp_30);
                            // Every avatar except the last gets a negative right margin of dp_7,
                            // so each one overlaps the next; the last one keeps a zero margin.
                            if (i != jsonArray.length() - 1) {
                                params.setMargins(0, 0, -(int) getResources().getDimension(R.dimen.dp_7), 0);
                            } else {
                                params.setMargins(0, 0, 0, 0);
                            }
                            avatar.setLayoutParams(params);
                            ImageLoader.getInstance(context).loadImage(url, avatar, R.mipmap.ic_logo);
                            ll_user.addView(avatar);
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onViewClicked(View view) {
        // The two deposit entry points, tv_zj and tv_agree, behave the same way. Without a stored
        // user they open LoginActivity; otherwise they show depositDialog if a detail load has
        // already created it.
        switch (view.getId()) {
            case R.id.tv_zj:
                UserInfo userInfo4 = SpCache.getInstance().get("user", UserInfo.class);
                if (userInfo4 == null) {
                    Intent i = new Intent(context, LoginActivity.class);
                    startActivity(i);
                } else {
                    if (depositDialog != null) {
                        depositDialog.show();
                    } else {
                        ToastUtil.show("挑战金额加载失败");
                    }
                }
                break;
            case R.id.tv_dk:
                UserInfo userInfo2 = SpCache.getInstance().get("user", UserInfo.class);
                // Unlike the deposit buttons, tapping this without a login only shows a toast and
                // does not open the login screen.
                if (userInfo2 == null) {
                    ToastUtil.show("请先登录");
                    return;
                } else {
                    // projectId is passed as an int extra under "projectId", not under the "id"
                    // key this screen reads.
                    Intent i = new Intent(context, CodeActivity.class).putExtra("projectId", projectId);
                    startActivity(i);
                }
                break;
            case R.id.tv_djs:
                // tv_djs is the countdown label, and tapping it only reports that punching has not
                // opened yet.
                ToastUtil.show("未到打卡时间");
                break;
            case R.id.tv_tzgz:
                if (ruleDialog != null) {
                    ruleDialog.show();
                }
                break;

            case R.id.tv_agree:
                UserInfo userInfo3 = SpCache.getInstance().get("user", UserInfo.class);
                if (userInfo3 == null) {
                    Intent i = new Intent(context, LoginActivity.class);
                    startActivity(i);
                } else {
                    if (depositDialog != null) {
                        depositDialog.show();
                    } else {
                        ToastUtil.show("挑战金额加载失败");
                    }

                }
                break;
        }
    }

    /**
     * 状态不同显示不同
     */

    private void setStatusVisibility(int status) {
        // Statuses 1, 2 and 3 each show exactly one of tv_agree, ll_status_2 and tv_dk. Any other
        // value leaves the current visibility unchanged. The countdown's onFinish forces status 3.
        switch (status) {
            case 1:
                tv_agree.setVisibility(View.VISIBLE);
                ll_status_2.setVisibility(View.GONE);
                tv_dk.setVisibility(View.GONE);
                break;
            case 2:
                tv_agree.setVisibility(View.GONE);
                ll_status_2.setVisibility(View.VISIBLE);
                tv_dk.setVisibility(View.GONE);
                break;
            case 3:
                tv_agree.setVisibility(View.GONE);
                ll_status_2.setVisibility(View.GONE);
                tv_dk.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * Sleeps on its own thread and posts each tick to handler. The Handler was created on the main
     * thread, so the TextView is only touched there. The loop runs until the thread is
     * interrupted.
     */
    public class ClockThread extends Thread {
        @Override
        public void run() {
            while (true) {
                try {
                    Thread.sleep(1000);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            currentMillis += 1000;
                            String currentTime = DateFormatUtil.formatMillis("" + currentMillis, "HH:mm");
                            tv_curren_time.setText(currentTime);
                        }
                    });
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    /**
     * Computes the time left until the next punch window starts. It sets currentMillis and the
     * static Constants date strings from server time, then takes midnight of that day plus 24
     * hours plus the begin time. It subtracts now and corrects the result by a day depending on
     * firstPayTime. For example, with begin 06:00 and now 07:00, the target is tomorrow 06:00 and
     * time is 23h.
     */
    public void getTime(HomeData homeData, long currentTime, String punchBeginTimes) {
        currentMillis = currentTime;
        // These static fields of Constants hold the server date from the latest load for any code
        // that reads them.
        Constants.today = DateFormatUtil.formatMillis("" + currentTime, "MM月dd日");
        Constants.thisYear = DateFormatUtil.formatMillis("" + currentTime, "yyyy年");
        Constants.thisMonth = DateFormatUtil.formatMillis("" + currentTime, "MM月");
        String jishi = DateFormatUtil.formatMillis("" + currentTime, "HH:mm");
        long l_jt_h = currentTime / 1000 / 60 / 60;
        long l_jt_m = currentTime / 1000 / 60;
        long l_jt_s = currentTime / 1000;
        String[] split_jt = jishi.split(":");

        int mt_h = 0;
        int mt_m = 0;


        // A begin time without ':' falls back to 06:00.
        if (punchBeginTimes.contains(":")) {
            String[] kssj = punchBeginTimes.split(":");
            mt_h = Integer.parseInt(kssj[0]);
            mt_m = Integer.parseInt(kssj[1]);
        } else {
            mt_h = 6;
            mt_m = 0;
        }


        if (homeData.punchEndTime.contains(":")) {
            String[] jssj = homeData.punchEndTime.split(":");
            Integer.parseInt(jssj[0]);
            Integer.parseInt(jssj[1]);
        }


        String hhStr = DateFormatUtil.formatMillis("" + currentTime, "HH:mm");
        Log.e("hh:", hhStr + "===" + currentTime);
        String[] m_h = hhStr.split(":");

        String hhStr2 = DateFormatUtil.formatMillis("" + currentTime, "yyyy-MM-dd");
        long mTtime2 = 0;
        try {
            long toStamp = Long.parseLong(DateFormatUtil.parseDateToMillis(hhStr2, "yyyy-MM-dd"));
            Log.e("toStamp", toStamp + "");
            //添加之后的时间
            mTtime2 = toStamp + 24 * 60 * 60 * 1000 + mt_h * 60 * 60 * 1000 + mt_m * 60 * 1000;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        long time = mTtime2 - currentTime;


        // Worked cases with a begin time of 06:00. With no payment yet, 05:00 gives 25h, which is
        // trimmed to 1h, and 07:00 stays at 23h. If the first payment was on an earlier day, 05:00
        // gives 25h minus 24h = 1h, and 07:00 gives -1h, which the check below turns into 23h. If
        // the first payment was today, nothing is subtracted, so 05:00 still gives 25h and counts
        // to tomorrow's start.
        if (homeData.firstPayTime == 0) {
            if (time >= 24 * 60 * 60 * 1000) {
                time = time - 24 * 60 * 60 * 1000;
            }
        } else {
            String curTime = DateFormatUtil.formatMillis("" + currentTime, "yyyy-MM-dd");
            String firTime = DateFormatUtil.formatMillis("" + homeData.firstPayTime * 1000L, "yyyy-MM-dd");
            Log.e("时间", curTime + "===" + firTime);
            if (!curTime.equals(firTime)) {
                time = time - 24 * 60 * 60 * 1000;
            }
        }
        if (time < 0) {
            time = 24 * 60 * 60 * 1000 + time;
        }

        Log.e("mtTime时间", mTtime2 + "");
        Log.e("JtTime时间", currentTime + "");
        Log.e("相差时间", time + "");


        // Splits time into hours, minutes and seconds by subtracting whole larger units. For
        // example, 5000000 ms is 5000 s, 83 min and 1 h, giving 1 h, 83 - 60 = 23 min and 5000 -
        // 4980 = 20 s.
        int hour = (int) (time / 1000 / 60 / 60 - 0);
        int minute = (int) (time / 1000 / 60 - 0 - 60 * (time / 1000 / 60 / 60 - 0));
        int second = (int) (time / 1000 - 0 - 60 * (time / 1000 / 60 - 0));
        tv_djs.setText("打卡倒计时: " + hour + "时" + minute + "分" + second + "秒");
        Log.e("倒计时", hour + "时" + minute + "分" + second + "秒");
        // Cancelling the old timer first keeps repeated loads from running two countdowns against
        // tv_djs.
        if (punchTimer != null) {
            punchTimer.cancel();
        }
        punchTimer = new AbstractCountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished, int tag) {
                int hour = (int) (millisUntilFinished / 1000 / 60 / 60 - 0);
                int minute = (int) (millisUntilFinished / 1000 / 60 - 0 - 60 * (millisUntilFinished / 1000 / 60 / 60 - 0));
                int second = (int) (millisUntilFinished / 1000 - 0 - 60 * (millisUntilFinished / 1000 / 60 - 0));
                tv_djs.setText("打卡倒计时: " + hour + "时" + minute + "分" + second + "秒");

            }

            @Override
            public void onFinish() {
                // When the countdown reaches zero, status 3 shows tv_dk, and the same timer
                // restarts for a full 24 hours so the label counts toward the next day's start.
                setStatusVisibility(3);
                Log.e("打卡倒计时完成", "=============");
                tv_djs.setText("打卡倒计时: 23时59分59秒");
                if (punchTimer != null) {
                    punchTimer.cancel();
                }
                punchTimer.setTotalTime(24 * 60 * 60 * 1000);
                punchTimer.start();
            }
        };
        punchTimer.start();
        tv_curren_time.setText(jishi);
        // A Thread can only be started once. Because the loop runs until onDestroy, isAlive stays
        // true after the first start.
        if (!clockThread.isAlive()) {
            clockThread.start();
        }
        timeReady = true;
        if (timeReady && dataLoaded) {
            refreshLayout.finishRefresh();
            view.showContent();
        }
        // Status is applied last, so the next load overwrites the status 3 set by a finished
        // countdown with the server's status.
        setStatusVisibility(homeData.status);
    }

    @Override
    public boolean isRegisterEvent() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Interrupting ends ClockThread's sleep loop through its InterruptedException return.
        // Cancelling punchTimer stops further tv_djs updates.
        clockThread.interrupt();
        if (punchTimer != null) {
            punchTimer.cancel();
        }
    }

    @Subscribe
    public void login(IEvent event) {
        // Only a MessageEvent whose message equals CHONGZHI reaches showDkDialog; for that message
        // the two negative checks are already true.
        if (null != event && event instanceof MessageEvent) {
            MessageEvent messageEvent = (MessageEvent) event;
            if (!messageEvent.getMessage().equals("login") && !messageEvent.getMessage().equals("read")
                    && messageEvent.getMessage().equals("CHONGZHI")) {
                //充值金弹窗提示
                showDkDialog();
            }

        }
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Fades view1 and status_view in over the first 50 units of scroll. For example, y = 25
        // gives alpha 0.5, and anything past 50 stays fully opaque.
        if (y <= 0) {
            view1.setAlpha(0);
            status_view.setAlpha(0);
        } else if (y > 0 && y <= 50) {
            float scale = (float) y / 50;
            view1.setAlpha(scale);
            status_view.setAlpha(scale);
        } else {
            view1.setAlpha(1f);
            status_view.setAlpha(1f);
        }
    }

    /**
     * Asks the server for this project's deposit tip and shows a DepositTipDialog with its type,
     * content and contentTime. A failed request or malformed JSON shows nothing.
     */
    public void showDkDialog() {
        GetRequest request = ViseHttp.GET("user/depositType")
                .addHeader("Token", SpCache.getInstance().get("Token"))
                .addParam("projectId", projectId + "");
        request.request(new ACallback<String>() {
            @Override
            public void onFail(int i, String s) {

            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    int type = object.getInt("type");
                    String content = object.getString("content");
                    String contentTime = object.getString("contentTime");
                    new DepositTipDialog(HomeActivity.this, content, contentTime, type).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }


}
