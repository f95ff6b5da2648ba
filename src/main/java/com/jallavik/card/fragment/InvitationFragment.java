/*
 * Runs the invite-friends screen, where two tabs share one SmartRefreshLayout. Tab 0 shows ranks
 * from rank/list in recyclerView, and tab 1 shows paged invitation records from my/inviteRecord in
 * recyclerView2; ll_jl and ll_yq are toggled to match the tab. initData loads both lists plus the
 * cached user's avatar and nickname. Pull-to-refresh, load-more and tab selection reload only the
 * selected tab's list. The page field is state shared by the load-more, refresh and tab handlers
 * and by the record callbacks. Header taps open a rule dialog, a share dialog or a web page, and
 * bus events finish refreshes or jump back to the top.
 */
package com.jallavik.card.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.b.a.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallavik.card.R;
import com.jallavik.card.activity.WebViewActivity;
import com.jallavik.card.adapter.InvitationAAdapter;
import com.jallavik.card.adapter.InvitationBAdapter;
import com.jallavik.card.base.BaseFragment;
import com.jallavik.card.bean.InvitationBean;
import com.jallavik.card.bean.RankBean;
import com.jallavik.card.bean.Rule;
import com.jallavik.card.bean.ShareBean;
import com.jallavik.card.bean.UserInfo;
import com.jallavik.card.event.MessageEvent;
import com.jallavik.card.utils.ImageLoader;
import com.jallavik.card.utils.JsonUtil;
import com.jallavik.card.utils.ShareApi;
import com.jallavik.card.view.MultiImageView;
import com.jallavik.card.view.dialog.RuleDialog;
import com.jallavik.card.view.dialog.ShareDialog;
import com.jallavik.card.view.refresh2.RefreshLayout;
import com.jallavik.card.view.refresh2.SmartRefreshLayout;
import com.jallavik.card.view.refresh2.listener.OnLoadMoreListener;
import com.jallavik.card.view.refresh2.listener.OnRefreshListener;
import com.vise.xsnow.cache.SpCache;
import com.vise.xsnow.dialog.LoadingDialog;
import com.vise.xsnow.event.IEvent;
import com.vise.xsnow.event.Subscribe;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InvitationFragment extends BaseFragment {

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.ll_hd)
    LinearLayout ll_hd;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.tv_gonglue)
    TextView tv_gonglue;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_img)
    MultiImageView iv_img;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tab_FindFragment_title)
    TabLayout tab_FindFragment_title;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.rv_data)
    RecyclerView recyclerView;
    @BindView(R.id.rv_data2)
    RecyclerView recyclerView2;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.ll_yq)
    LinearLayout ll_yq;
    @BindView(R.id.ll_jl)
    LinearLayout ll_jl;

    /**
     * rankAdapter fills recyclerView for tab 0 and inviteAdapter fills recyclerView2 for tab 1.
     * Both are created in initViews, so every request callback needs initViews to have run first.
     */
    InvitationAAdapter rankAdapter;
    InvitationBAdapter inviteAdapter;
    /**
     * These start as empty lists handed to the adapters in initViews. Responses later replace the
     * adapter data with the parsed lists.
     */
    List<InvitationBean> inviteList = new ArrayList<>();
    List<RankBean> rankList = new ArrayList<>();
    /**
     * rulesDialog and shareDialog stay null until their first successful fetch and are then reused
     * on later taps. loadingDialog is created in initViews.
     */
    RuleDialog rulesDialog;
    ShareDialog shareDialog;
    LoadingDialog loadingDialog;

    /**
     * Holds the two tab labels in tab order. The handlers in initListener rely on that order by
     * position: 0 is the rank tab and 1 is the records tab.
     */
    private List<String> titles;
    private List<Fragment> fragments;

    /**
     * Page of invitation records to request. Pull-to-refresh on tab 1 and selecting tab 1 reset it
     * to 1, and load-more raises it before the request is sent and lowers it again when that fails.
     */
    int page=1;

    /**
     * typeId "2" is the same rank type that RankBFragment requests. Both callbacks call
     * smartLayout.finishRefresh(); only the failure path also calls finishLoadMore().
     */
    private void loadRankList(){
        // Only the failure path passes str to ToastUtil.show. A parse error is only printed.
        ViseHttp.GET("rank/list").addParam("typeId","2")
                .addHeader("Token", SpCache.getInstance().get("Token"))
                .request(new ACallback<String>() {
                    @Override
                    public void onFail(int i, String str) {
                        ToastUtil.show(str);
                        smartLayout.finishRefresh();
                        smartLayout.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(String str) {
                        smartLayout.finishRefresh();
                        try {
                            JSONObject jsonObject = new JSONObject(str);
                            JSONArray array = jsonObject.getJSONArray("list");
                            // getJSONArray throws rather than returning null when "list" is
                            // missing, so that case lands in the catch and the adapter keeps its
                            // old rows.
                            if (array!=null) {
                                ArrayList<RankBean> rankBeans = JsonUtil.fromJsonList(array.toString(), RankBean.class);
                                rankAdapter.setNewData(rankBeans);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends the current page as a string parameter. On success the totals are set first, so a
     * response without totalInviteFee or totalCount throws before the list is read and leaves the
     * adapter unchanged.
     */
    private void loadInviteRecords(){
        ViseHttp.GET("my/inviteRecord").addHeader("Token", SpCache.getInstance().get("Token"))
                .addParam("page",""+page)
                .request(new ACallback<String>() {
                    @Override
                    public void onFail(int i, String str) {
                        ToastUtil.show(str);
                        smartLayout.finishRefresh();
                        smartLayout.finishLoadMore();
                        // Undoes the increment made by the load-more listener, so the next attempt
                        // asks for the same page; page is never lowered below 1. Example: a
                        // request for page 3 fails, page becomes 2, and the next load-more asks
                        // for 3 again.
                        if (page>1) page-=1;
                    }

                    @Override
                    public void onSuccess(String str) {
                        // Both indicators are stopped before parsing, so they stop even when the
                        // JSON is bad.
                        smartLayout.finishRefresh();
                        smartLayout.finishLoadMore();
                        try {
                            JSONObject jsonObject = new JSONObject(str);
                            // The double is concatenated as is, so 12.5 shows as "12.5" and 10
                            // shows as "10.0".
                            tv_money.setText((jsonObject.getDouble("totalInviteFee"))+"");
                            tv_num.setText(jsonObject.getInt("totalCount")+"");
                            ArrayList<InvitationBean> list = JsonUtil.fromJsonList(jsonObject.getJSONArray("list").toString(),
                                    InvitationBean.class);
                            // Page 1 goes to the adapter through setNewData. Later pages go through addData. An
                            // empty or null later page instead passes the no-more-data text to
                            // ToastUtil.show and calls finishLoadMoreWithNoMoreData(). page is not
                            // lowered in that case.
                            if (page==1){//第一页
                                inviteAdapter.setNewData(list);
                            }else {
                                if (list==null||list.size()==0){
                                    ToastUtil.show("暂无更多数据");
                                    smartLayout.finishLoadMoreWithNoMoreData();
                                }else {
                                    inviteAdapter.addData(list);
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public boolean isRegisterEvent() {
        // refresh is the @Subscribe method here, and it depends on this fragment being registered
        // for bus events.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invitation;
    }

    @Override
    protected void initListener() {
        // onViewClicked has a case for exactly these three ids.
        setClickListener(ll_hd);
        setClickListener(tv_share);
        setClickListener(tv_gonglue);
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh follows the selected tab. Tab 0 reloads ranks, and any other
                // position resets page to 1 and reloads the first page of records.
                if (tab_FindFragment_title.getSelectedTabPosition()==0) {
                    loadRankList();
                }else {
                    page=1;
                    loadInviteRecords();
                }
            }
        });
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Acts only on tab 1, and load-more is also switched off for tab 0, so page grows
                // only while records are shown. Example: on page 1, a load-more requests page 2.
                if (tab_FindFragment_title.getSelectedTabPosition()==1){
                    page+=1;
                    loadInviteRecords();
                }
            }
        });
        // Tab 0 turns load-more off, shows ll_jl and reloads ranks. Tab 1 turns load-more on,
        // clears no-more-data, shows ll_yq and reloads records from page 1.
        tab_FindFragment_title.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    smartLayout.setEnableLoadMore(false);
                    ll_yq.setVisibility(View.GONE);
                    ll_jl.setVisibility(View.VISIBLE);
                    loadRankList();
                } else {
                    smartLayout.setEnableLoadMore(true);
                    smartLayout.setNoMoreData(false);
                    ll_yq.setVisibility(View.VISIBLE);
                    ll_jl.setVisibility(View.GONE);
                    page=1;
                    loadInviteRecords();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void initData() {

        // Prefetches rule 6 so the first ll_hd tap can show rulesDialog directly. A failure is
        // silent and leaves rulesDialog null, so that first tap then fetches again through
        // showRuleDialog.
        ShareApi.fetchRule(6, new ACallback<Rule>() {
            @Override
            public void onFail(int i, String str) {

            }

            @Override
            public void onSuccess(Rule rule) {
                rulesDialog =new RuleDialog(getActivity(),rule,
                        "朕知道了");
            }
        });
        // Both lists load whatever tab is selected, and the records are requested with page still
        // at its starting value of 1.
        loadRankList();
        loadInviteRecords();

        // The user is read from the cache under "user". When there is no cached user, the avatar
        // and name are left as the layout has them.
        UserInfo info = SpCache.getInstance().get("user", UserInfo.class);
        if (info!=null){
            ImageLoader.getInstance(getActivity()).loadImageWithContext(getActivity(),info.getAvatar(),iv_img, R.color.gray_de);
            tv_name.setText(info.getNickname());
        }
    }

    @Override
    protected void loadData() {

    }

    /**
     * Builds a RuleDialog from rule 6, shows it, and keeps it in rulesDialog so later taps reuse
     * it. A failure only passes the message to ToastUtil.show.
     */
    public void showRuleDialog(){
        //加载规则弹窗
        ShareApi.fetchRule(6, new ACallback<Rule>() {
            @Override
            public void onFail(int i, String str) {
                ToastUtil.show(str);
            }

            @Override
            public void onSuccess(Rule rule) {
                // Replaces any rulesDialog already built, so the newest fetched rule is the one
                // kept.
                rulesDialog =new RuleDialog(getActivity(),rule,
                        "朕知道了");
                rulesDialog.show();
            }
        });
    }


    @Override
    protected void initViews(View v) {
        tv_title.setText("邀请好友");
        ll_back.setVisibility(View.GONE);
        // Load-more starts off to match tab 0, the first tab added. The tab 1 handler turns it on.
        smartLayout.setEnableLoadMore(false);
        loadingDialog = new LoadingDialog(getActivity());
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        titles.add("排行榜");
        titles.add("我的邀请");
        // Tabs are added in titles order, so positions 0 and 1 match the checks in initListener.
        tab_FindFragment_title.addTab(tab_FindFragment_title.newTab().setText(titles.get(0)));
        tab_FindFragment_title.addTab(tab_FindFragment_title.newTab().setText(titles.get(1)));

        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        // rankList goes to the constructor and again to setNewData, while inviteAdapter gets its
        // list only through setNewData.
        rankAdapter =new InvitationAAdapter(rankList);
        rankAdapter.setNewData(rankList);
        rankAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setAdapter(rankAdapter);

        recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
        inviteAdapter =new InvitationBAdapter();
        inviteAdapter.setNewData(inviteList);
        inviteAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView2.setAdapter(inviteAdapter);

    }

    @Override
    protected void onViewClicked(View v) {
        switch (v.getId()){
            case R.id.ll_hd:
                // rulesDialog is null until a rule fetch succeeds, through either the prefetch in
                // initData or showRuleDialog.
                if (rulesDialog==null){
                    showRuleDialog();
                }else {
                    rulesDialog.show();
                }
                break;
            case R.id.tv_share:
                // Share content is fetched only until shareDialog is set. Each tap made before the
                // first fetch returns starts another fetch.
                if (shareDialog==null) {
                    ShareApi.fetchShare(getActivity(), new ShareApi.ShareCallback() {
                        @Override
                        public void onShareLoaded(ShareBean shareBean) {
                            shareDialog = new ShareDialog(getActivity(), shareBean);
                            shareDialog.show();
                        }
                    });
                }else {
                    shareDialog.show();
                }
                break;
            case R.id.tv_gonglue:
                // The loading dialog covers the config 17 fetch and is hidden in both callbacks.
                // On success, rule.value is passed as the "path" extra to WebViewActivity, which
                // is started through context.
                loadingDialog.showLoading("正在获取信息....");
                ShareApi.fetchConfig(17, new ACallback<Rule>() {
                    @Override
                    public void onFail(int i, String str) {
                        ToastUtil.show(str);
                        loadingDialog.hideLoading();
                    }

                    @Override
                    public void onSuccess(Rule rule) {
                        Intent intent=new Intent(context, WebViewActivity.class);
                        intent.putExtra("path",rule.value);
                        context.startActivity(intent);
                        loadingDialog.hideLoading();
                    }
                });
                break;
        }
    }

    /**
     * Only MessageEvents are handled. "InvitationFragment" calls smartLayout.finishRefresh(). "tab"
     * scrolls the page to the top and selects tab 0.
     */
    @Subscribe
    public void refresh(IEvent event) {
        if (event == null || !(event instanceof MessageEvent)) {
            return;
        }
        MessageEvent messageEvent = (MessageEvent) event;
        // InvitationBFragment posts "InvitationFragment" after its records load. Other messages,
        // such as "RankFragment", match neither branch and are ignored.
        if (messageEvent.getMessage().equals("InvitationFragment")) {
            smartLayout.finishRefresh();
        }else if (messageEvent.getMessage().equals("tab")) {//返回顶部事件
            // Scrolls first, then selects tab 0. If tab 0 was not already selected, this runs the
            // tab 0 handler and reloads ranks; a reselect reaches the empty onTabReselected and
            // does nothing.
            scrollView.scrollTo(0,0);
            tab_FindFragment_title.getTabAt(0).select();
        }
    }
}
