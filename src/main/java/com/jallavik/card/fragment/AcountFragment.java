/*
 * Shows the signed-in user's account page: it fetches the profile, today's check-in result and the
 * wallet figures from the server, fills the bound views, and opens screens or dialogs on taps.
 * initData, which also runs on pull-to-refresh, requests the profile and the contact info, and a
 * successful profile load chains into loadTodayAndBalance. The contact, share and calendar dialogs
 * are built only after their data arrives, so a tap made before that starts the fetch instead of
 * showing anything. A "TIXIAN" or "CHONGZHI" event reloads the profile chain.
 */
package com.jallavik.card.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.b.a.ToastUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jallavik.card.R;
import com.jallavik.card.activity.MonthActivity;
import com.jallavik.card.activity.MyMoneyActivity;
import com.jallavik.card.activity.ProblemActivity;
import com.jallavik.card.activity.SettingActivity;
import com.jallavik.card.base.BaseFragment;
import com.jallavik.card.bean.HomeDkBean;
import com.jallavik.card.bean.ShareBean;
import com.jallavik.card.bean.UserInfo;
import com.jallavik.card.constants.Constants;
import com.jallavik.card.event.MessageEvent;
import com.jallavik.card.utils.JsonUtil;
import com.jallavik.card.utils.ShareApi;
import com.jallavik.card.view.dialog.CardDetailDialog;
import com.jallavik.card.view.dialog.ShareDialog;
import com.jallavik.card.view.dialog.WechatContactDialog;
import com.jallavik.card.view.refresh2.RefreshLayout;
import com.jallavik.card.view.refresh2.SmartRefreshLayout;
import com.jallavik.card.view.refresh2.listener.OnRefreshListener;
import com.vise.xsnow.cache.SpCache;
import com.vise.xsnow.dialog.LoadingDialog;
import com.vise.xsnow.event.IEvent;
import com.vise.xsnow.event.Subscribe;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.joda.time.LocalDate;
import org.json.JSONException;
import org.json.JSONObject;

public class AcountFragment extends BaseFragment {
    @BindView(R.id.iv_img)
    SimpleDraweeView iv_img;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.tv_dkcs)
    TextView tv_dkcs;
    @BindView(R.id.tv_dkjl)
    TextView tv_dkjl;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_qianbao)
    TextView tv_qianbao;
    @BindView(R.id.ll_set)
    LinearLayout ll_set;
    @BindView(R.id.ll_lianxi)
    LinearLayout ll_lianxi;
    @BindView(R.id.ll_money)
    LinearLayout ll_money;
    @BindView(R.id.ll_problem)
    LinearLayout ll_problem;
    @BindView(R.id.ll_dk)
    LinearLayout ll_dk;
    @BindView(R.id.ll_yq)
    LinearLayout ll_yq;
    @BindView(R.id.iv_xy)
    ImageView iv_xy;
    @BindView(R.id.ll_wx)
    LinearLayout ll_wx;
    @BindView(R.id.tv_status2)
    TextView tv_status2;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * These three dialogs stay null until their data has loaded, and onViewClicked uses null to
     * decide whether to fetch or to show.
     */
    ShareDialog shareDialog;
    CardDetailDialog calendarDialog;
    WechatContactDialog contactDialog;
    String placeholderText="",placeholderText2="";
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account;
    }

    @Override
    protected void initViews(View view) {

    }
    @Override
    public boolean isRegisterEvent() {
        // Returning true opts this fragment into event registration, which the refresh subscriber
        // below depends on.
        return true;
    }
    @Override
    protected void initListener() {
        setClickListener(ll_set);
        setClickListener(ll_lianxi);
        setClickListener(ll_money);
        setClickListener(ll_problem);
        setClickListener(ll_dk);
        setClickListener(ll_yq);
        setClickListener(iv_xy);
        setClickListener(ll_wx);
        setClickListener(tv_status2);
        // The spinner is not stopped here: finishRefresh is called from the request callbacks that
        // initData starts.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });
    }
    @Override
    protected void initData() {
        tryLazyLoad();
        loadContactInfo();
    }
    @Override
    protected void onViewClicked(View view) {
        Intent intent;
        // Cases that handle the tap themselves return early, and only the four navigation cases
        // break through to startActivity.
        switch (view.getId()) {
            case R.id.ll_lianxi:
                // contactDialog exists only after loadContactInfo has parsed a reply, so an early
                // tap just retries the fetch and the user must tap again.
                if (contactDialog==null) {
                    loadContactInfo();
                    return;
                }
                contactDialog.show();
                return;
            case R.id.ll_set:
                intent = new Intent(getActivity(), SettingActivity.class);
                break;
            case R.id.ll_money:
                intent = new Intent(getActivity(), MyMoneyActivity.class);
                break;
            case R.id.ll_problem:
                intent = new Intent(getActivity(), ProblemActivity.class);
                break;
            case R.id.ll_dk:
                intent = new Intent(getActivity(), MonthActivity.class);
                break;
            case R.id.ll_yq:
                // The first tap fetches share data and shows the dialog once it arrives, while
                // later taps reuse that cached dialog without another request.
                if (shareDialog==null) {
                    ShareApi.fetchShare(getActivity(), new ShareApi.ShareCallback() {
                        @Override
                        public void onShareLoaded(ShareBean bean) {
                            shareDialog = new ShareDialog(getActivity(), bean);
                            shareDialog.show();
                        }
                    });
                }else {
                    shareDialog.show();
                }
                return;
            case R.id.iv_xy:new LoadingDialog(getActivity()).showMessage("正在努力开发中...");
                return;
            case R.id.ll_wx:
                // Puts the app name followed by "APP" on the clipboard, so an app_name of "X"
                // yields "XAPP". trim only strips outer whitespace, and the toast shows the
                // untrimmed text.
                ClipboardManager copy = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                String code = getResources().getString(R.string.app_name)+"APP";
                copy.setText(code.trim());
                ToastUtil.show("已复制【"+code+"】到你的剪切板。\n请打开你的微信粘贴关注");
                return;
            case R.id.tv_status2:
                // calendarDialog is built by loadTodayAndBalance, so a tap before that reply
                // re-requests both today's result and the wallet, and shows nothing.
                if (calendarDialog==null){
                    loadTodayAndBalance();
                }else calendarDialog.show();
                return;
            default:
                return;
        }
        startActivity(intent);
    }

    @Subscribe
    public void refresh(IEvent baseMessage) {
        if (baseMessage!=null&&baseMessage instanceof MessageEvent){
            MessageEvent event=(MessageEvent)baseMessage;
            // Only these two message strings trigger a reload, and other MessageEvents and other
            // event types are ignored.
            if (event.getMessage().equals("TIXIAN")||event.message.equals("CHONGZHI"))
            tryLazyLoad();
        }
    }
    @Override
    protected void loadData() {

    }
    /**
     * Sends GET user/detail with the stored Token header. On success it caches the user, sets the
     * push alias to the user id with sequence 1, fills the profile views and chains
     * loadTodayAndBalance, whose callbacks stop the refresh spinner.
     */
    private void tryLazyLoad() {
        ViseHttp.GET("user/detail").addHeader("Token", SpCache.getInstance().get("Token"))
                .request(new ACallback<UserInfo>() {
                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // Clears the cached user so it does not keep the previous profile after a
                        // failed load.
                        SpCache.getInstance().put("user", (Object) null);
                        refreshLayout.finishRefresh();
                    }
                    @Override
                    public void onSuccess(UserInfo t) {
                        SpCache.getInstance().put("user", t);
                        if (t != null) {
                            JPushInterface.setAlias(getActivity(),1,t.getId()+"");
                            iv_img.setImageURI(t.getAvatar());
                            tv_id.setText("我的ID: " + t.getId());
                            tv_dkjl.setText(t.getRewardTotalFee() + "元");
                            tv_dkcs.setText(t.getPunchDays() + "天");
                            tv_time.setText(Constants.today);
                            loadTodayAndBalance();
                        }
                    }
                });
    }
    /**
     * Expects a JSON string with "value" and "url". A missing key throws JSONException, which is
     * only printed, so contactDialog stays null and the next contact tap fetches again.
     */
    private void loadContactInfo(){
        ShareApi.fetchContact(new ACallback<String>() {
            @Override
            public void onFail(int errCode, String errMsg) {
                ToastUtil.show(errMsg);
            }
            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject object=new JSONObject(t);
                    contactDialog = new WechatContactDialog(getActivity(),object.getString("value"),object.getString("url"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Runs two independent requests, and each one calls finishRefresh on success or failure, so
     * whichever finishes first stops the spinner.
     */
    private void loadTodayAndBalance(){
        ViseHttp.GET("user/todayResult").addHeader("Token", SpCache.getInstance().get("Token"))
                .addParam("isNew","1").request(new ACallback<String>() {
            @Override
            public void onFail(int errCode, String errMsg) {
                refreshLayout.finishRefresh();
            }
            @Override
            public void onSuccess(String t) {
                refreshLayout.finishRefresh();
                try {
                    JSONObject object=new JSONObject(t);
                    // 0 shows the plain "not joined" text, and 1 shows tv_status2, which is the
                    // tap target for the calendar dialog. Any other value leaves both views as
                    // they were.
                    switch (object.getInt("isJoin")){
                        case 0:
                            tv_status.setText("未参与打卡");
                            tv_status.setVisibility(View.VISIBLE);
                            tv_status2.setVisibility(View.GONE);
                            break;
                        case 1:
                            tv_status2.setVisibility(View.VISIBLE);
                            tv_status.setVisibility(View.GONE);
                            break;
                    }
                    ArrayList<HomeDkBean> beans = JsonUtil.fromJsonList(object.getJSONArray("list").toString(), HomeDkBean.class);
                    // A new dialog replaces the old one on every successful load, so it always
                    // holds the latest list.
                    calendarDialog = new CardDetailDialog(getActivity());
                    LocalDate localDate=new LocalDate();
                    // The parts are not zero-padded, so year Y, month 3, day 5 gives "Y-3-5".
                    String data=localDate.getYear()+"-"+localDate.getMonthOfYear()+"-"+localDate.getDayOfMonth();
                    calendarDialog.updateContent(data,beans);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        ViseHttp.GET("user/purse").addHeader("Token", SpCache.getInstance().get("Token"))
                .request(new ACallback<String>() {
                    @Override
                    public void onFail(int errCode, String errMsg) {
                        refreshLayout.finishRefresh();
                    }
                    @Override
                    public void onSuccess(String t) {
                        refreshLayout.finishRefresh();
                        try {
                            JSONObject object=new JSONObject(t);
                            double balanceFee = object.getDouble("balanceFee");
                            double depositTotalFee = object.getDouble("depositTotalFee");
                            // The value is discarded, but a missing "withdrawFee" key still throws
                            // and skips the label update.
                            object.getString("withdrawFee");
                            // The wallet shows balance plus deposit to two decimals, so 12.5 and
                            // 30 give "¥ 42.50元".
                            double result=balanceFee+depositTotalFee;
                            DecimalFormat format=new DecimalFormat("0.00");
                            tv_qianbao.setText("¥ "+format.format(result)+"元");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
