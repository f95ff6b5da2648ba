/*
 * Shows a ranking screen with a banner image above a TabLayout and ViewPager that page between two
 * child ranking fragments, all inside a pull-to-refresh layout. initViews builds the two children
 * and their titles in matching order and wires them to the pager. initListener then attaches the
 * refresh and tab listeners, which call refreshData on the child at the selected position.
 * tryLazyLoad fetches the banner, and refresh reacts to MessageEvent strings to end a refresh or
 * reset to the first tab.
 */
package com.jallavik.card.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jallavik.card.R;
import com.jallavik.card.adapter.Rank_tab_Adapter;
import com.jallavik.card.app.MyApplication;
import com.jallavik.card.base.BaseFragment;
import com.jallavik.card.bean.Banner;
import com.jallavik.card.event.MessageEvent;
import com.jallavik.card.utils.ShareApi;
import com.jallavik.card.view.refresh2.RefreshLayout;
import com.jallavik.card.view.refresh2.SmartRefreshLayout;
import com.jallavik.card.view.refresh2.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.vise.xsnow.event.IEvent;
import com.vise.xsnow.event.Subscribe;
import com.vise.xsnow.http.callback.ACallback;

import java.util.ArrayList;
import java.util.List;

public class RankFragment extends BaseFragment {

    /**
     * Index 0 holds rankAFragment and index 1 holds rankBFragment. The listeners map tab position
     * 0 to the first and every other position to the second, so this order must match tabTitles.
     */
    private List<Fragment> fragments;
    RankAFragment rankAFragment;
    RankBFragment rankBFragment;
    private List<String> tabTitles;
    Rank_tab_Adapter tabAdapter;

    @BindView(R.id.iv_img)
    SimpleDraweeView iv_img;
    @BindView(R.id.tab_FindFragment_title)
    TabLayout tab_FindFragment_title;
    @BindView(R.id.vp_FindFragment_pager)
    ViewPager vp_FindFragment_pager;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;

    @Override
    public boolean isRegisterEvent() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews(View view) {
        tv_title.setText("打卡排行");
        ll_back.setVisibility(View.GONE);
        // The children are kept in fields as well as in the list, so the listeners and the event
        // handler refresh the same instances that the adapter pages.
        fragments = new ArrayList<>();
        rankAFragment=new RankAFragment();
        rankBFragment=new RankBFragment();
        fragments.add(rankAFragment);
        fragments.add(rankBFragment);
        tabTitles = new ArrayList<>();
        tabTitles.add("奖励榜");
        tabTitles.add("邀请榜");
        tab_FindFragment_title.addTab(tab_FindFragment_title.newTab().setText(tabTitles.get(0)));
        tab_FindFragment_title.addTab(tab_FindFragment_title.newTab().setText(tabTitles.get(1)));
        tabAdapter = new Rank_tab_Adapter(getChildFragmentManager(), fragments,tabTitles);
        //给ViewPager设置适配器
        vp_FindFragment_pager.setAdapter(tabAdapter);
        //将TabLayout和ViewPager关联起来
        tab_FindFragment_title.setupWithViewPager(vp_FindFragment_pager);

    }

    @Override
    protected void initData() {
        tryLazyLoad();
    }

    @Override
    protected void initListener() {
        tryLazyLoad();
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Position 0 refreshes the first child, and any other value, including 1,
                // refreshes the second. The spinner is not stopped here: finishRefresh runs only
                // when a "RankFragment" MessageEvent reaches refresh.
                if (tab_FindFragment_title.getSelectedTabPosition() == 0) {
                    rankAFragment.refreshData();
                }else {
                    rankBFragment.refreshData();
                }
                tryLazyLoad();

            }
        });
        tab_FindFragment_title.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each change of tab reloads the child that is now shown; reselecting the current
                // tab does nothing.
                if (tab.getPosition() == 0) {
                    rankAFragment.refreshData();
                }else {
                    rankBFragment.refreshData();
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
    protected void onViewClicked(View v) {

    }
    public void tryLazyLoad() {
        // Fetches the banner with argument 2. On success it loads the banner's images URI into
        // iv_img and installs a click listener that replaces any earlier one; on failure nothing
        // happens and the image is left as it was.
        ShareApi.fetchBanner(2, new ACallback<Banner>() {
            @Override
            public void onSuccess(Banner banner) {
                iv_img.setImageURI(banner.images);
                iv_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (banner==null)return;
                        // Clicking the banner builds a mini-program launch request and sends it
                        // through the application's shared WeChat API.
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_MINI_PROGRAM_ID"; // 原始ID
                        req.miniprogramType = 0;// 版本类型
                        MyApplication.getInstance().getWxApi().sendReq(req);

                    }
                });
            }

            @Override
            public void onFail(int i, String s) {

            }
        });
    }
    @Subscribe
    public void refresh(IEvent event) {
        if (event != null) {
            if (event instanceof MessageEvent) {
                MessageEvent messageEvent = (MessageEvent) event;
                if (messageEvent.getMessage().equals("RankFragment")) {
                    smartLayout.finishRefresh();
                }else if (messageEvent.getMessage().equals("tab")){
                    // The null checks cover an event that arrives before initViews has created the
                    // children.
                    if (rankAFragment!=null) rankAFragment.refreshData();
                    if (rankBFragment!=null) rankBFragment.refreshData();
                    // If the second tab was showing, selecting the first also fires onTabSelected,
                    // so the first child is refreshed twice. If the first tab was already
                    // selected, only onTabReselected runs and nothing more happens.
                    tab_FindFragment_title.getTabAt(0).select();
                }
            }
        }
    }
}
