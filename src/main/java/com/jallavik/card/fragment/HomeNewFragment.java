package com.jallavik.card.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.b.a.ToastUtil;
import com.jallavik.card.R;
import com.jallavik.card.activity.LoginActivity;
import com.jallavik.card.activity.MsgListActivity;
import com.jallavik.card.adapter.CardAdapter;
import com.jallavik.card.base.BaseFragment;
import com.jallavik.card.bean.HomeCardBean;
import com.jallavik.card.bean.HomeDataBean;
import com.jallavik.card.bean.MsgBean;
import com.jallavik.card.bean.Rule;
import com.jallavik.card.bean.SecondCardBean;
import com.jallavik.card.bean.UserInfo;
import com.jallavik.card.event.MessageEvent;
import com.jallavik.card.utils.JsonUtil;
import com.jallavik.card.utils.ShareApi;
import com.jallavik.card.view.FocusLabelTextView;
import com.jallavik.card.view.refresh2.RefreshLayout;
import com.jallavik.card.view.refresh2.SmartRefreshLayout;
import com.jallavik.card.view.refresh2.listener.OnRefreshListener;
import com.necer.calendar.Miui9Calendar;
import com.necer.entity.NDate;
import com.necer.listener.OnCalendarChangedListener;
import com.vise.xsnow.cache.SpCache;
import com.vise.xsnow.event.IEvent;
import com.vise.xsnow.event.Subscribe;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home tab: the month calendar, the notice line, the message button with the unread count, and
 * the projects of project/list by category, each category a header across both card columns.
 */
public class HomeNewFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.rl_right)
    RelativeLayout rl_right;
    @BindView(R.id.miui9Calendar)
    Miui9Calendar miui9Calendar;
    @BindView(R.id.tv_show)
    ImageView tv_show;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_month_title)
    LinearLayout ll_top_month;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_gg)
    FocusLabelTextView tv_gg;
    @BindView(R.id.ll_pre)
    LinearLayout ll_pre;
    @BindView(R.id.ll_next)
    LinearLayout ll_next;
    @BindView(R.id.tv_read_num)
    TextView tv_read_num;

    CardAdapter adapter;
    List<HomeDataBean> homeList = new ArrayList<>();

    @Override
    public boolean isRegisterEvent() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_new;
    }

    @Override
    protected void initViews(View view) {
        tv_title.setText("首页");
        ll_back.setVisibility(View.GONE);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        // Headers (type 0) take both columns, cards one.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getItemViewType(position) == 0 ? 2 : 1;
            }
        });
        recyclerView.setLayoutManager(manager);
        adapter = new CardAdapter(homeList);
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initListener() {
        setClickListener(rl_right);
        setClickListener(ll_pre);
        setClickListener(ll_next);
        setClickListener(ll_show);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        // tv_show points up over the month (fold) and down over one week (open).
        miui9Calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarDateChanged(NDate date) {
                tv_month.setText(date.localDate.toString("yyyy年M月"));
            }

            @Override
            public void onCalendarStateChanged(boolean isExpand) {
                tv_show.setRotation(isExpand ? 0 : 180);
            }

            @Override
            public void onClickDate(NDate date) {

            }
        });
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected void loadData() {
        loadProjects();
        loadUnreadCount();
        ShareApi.fetchRule(9, new ACallback<Rule>() {
            @Override
            public void onFail(int errCode, String errMsg) {

            }

            @Override
            public void onSuccess(Rule rule) {
                tv_gg.setText(rule.detail);
            }
        });
    }

    @Override
    protected void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_right:
                UserInfo user = SpCache.getInstance().get("user", UserInfo.class);
                startActivity(new Intent(getActivity(), user == null ? LoginActivity.class : MsgListActivity.class));
                break;
            case R.id.ll_pre:
                miui9Calendar.toLastPager();
                break;
            case R.id.ll_next:
                miui9Calendar.toNextPager();
                break;
            case R.id.ll_show:
                if (miui9Calendar.isWeek()) miui9Calendar.toMonth();
                else miui9Calendar.toWeek();
                break;
        }
    }

    /**
     * Each category of the answer becomes a header item followed by one item per project.
     */
    private void loadProjects() {
        ViseHttp.GET("project/list").addHeader("Token", SpCache.getInstance().get("Token"))
                .request(new ACallback<String>() {
                    @Override
                    public void onFail(int errCode, String errMsg) {
                        refreshLayout.finishRefresh();
                        ToastUtil.show(errMsg);
                    }

                    @Override
                    public void onSuccess(String response) {
                        refreshLayout.finishRefresh();
                        try {
                            List<HomeDataBean> items = new ArrayList<>();
                            String list = new JSONObject(response).getJSONArray("list").toString();
                            for (HomeCardBean category : JsonUtil.fromJsonList(list, HomeCardBean.class)) {
                                items.add(new HomeDataBean(category, null));
                                if (category.list == null) continue;
                                for (SecondCardBean card : category.list) {
                                    items.add(new HomeDataBean(category, card));
                                }
                            }
                            adapter.setNewData(items);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Counts the unread messages (isRead "0") of the first page of the message list.
     */
    private void loadUnreadCount() {
        ViseHttp.GET("index/msgList").addHeader("Token", SpCache.getInstance().get("Token")).addParam("page", "1")
                .request(new ACallback<String>() {
                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // No user (or no answer): no count to show.
                        showUnreadCount(0);
                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            String list = new JSONObject(response).getJSONArray("list").toString();
                            int unread = 0;
                            for (MsgBean msg : JsonUtil.fromJsonList(list, MsgBean.class)) {
                                if ("0".equals(msg.isRead)) unread++;
                            }
                            showUnreadCount(unread);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void showUnreadCount(int count) {
        tv_read_num.setText(String.valueOf(count));
        tv_read_num.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * "read" (posted once the message list has marked everything read) clears the count.
     */
    @Subscribe
    public void refresh(IEvent event) {
        if (event instanceof MessageEvent && ((MessageEvent) event).getMessage().equals("read")) {
            showUnreadCount(0);
        }
    }

    public class BannerViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.iv_bg)
        ImageView iv_img;
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.tv_msg)
        TextView tv_msg;
        @BindView(R.id.tv_lab)
        TextView tv_lab;
        @BindView(R.id.rl_item)
        RelativeLayout rl_item;
    }
}
