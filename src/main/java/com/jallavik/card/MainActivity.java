package com.jallavik.card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.jallavik.card.activity.LoginActivity;
import com.jallavik.card.base.AppManager;
import com.jallavik.card.base.BaseActivity;
import com.jallavik.card.bean.Banner;
import com.jallavik.card.bean.UserInfo;
import com.jallavik.card.event.MessageEvent;
import com.jallavik.card.fragment.AcountFragment;
import com.jallavik.card.fragment.HomeNewFragment;
import com.jallavik.card.fragment.InvitationFragment;
import com.jallavik.card.fragment.RankFragment;
import com.jallavik.card.utils.AppInfoHelper;
import com.jallavik.card.utils.ShareApi;
import com.jallavik.card.view.NavigateTabBar;
import com.jallavik.card.view.dialog.ForceUpdateDialog;
import com.jallavik.card.view.dialog.UpdateDialog;
import com.vise.xsnow.event.e;
import com.vise.xsnow.http.g.c;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements NavigateTabBar.TabSelectListener {

    private int[] tabIcons = {
            R.mipmap.ic_home_select,
            R.mipmap.ic_home,

            R.mipmap.ic_rank_select,
            R.mipmap.ic_rank,


            R.mipmap.ic_yq_select,
            R.mipmap.ic_yq,

            R.mipmap.ic_my_select,
            R.mipmap.ic_my,
    };

    @BindView(R.id.mainTabBar)
    NavigateTabBar mainTabBar;

    @Override
    protected void onViewClicked(View v) {

    }

    private void loadBanner() {
        ShareApi.fetchBanner(4, new com.vise.xsnow.http.c.a<Banner>() {
            @Override
            public void a(int code, String message) {

            }

            @Override
            public void a(Banner banner) {
                String oldStr = com.vise.xsnow.c.b.a().a("homeImgUrl", "");
                if (!oldStr.equals(banner.images)) {
                    new UpdateDialog(MainActivity.this, false, banner).show();
                    com.vise.xsnow.c.b.a().b("homeImgUrl", banner.images);
                }
            }
        });
    }

    private void checkAppVersion() {

        c request = (c) com.vise.xsnow.http.ViseHttp.a("common/versionNew").b("Token", com.vise.xsnow.c.b.a().a("Token"))
                .a("os", "2")
                .a("versionNum", "" + AppInfoHelper.getInstance(this).getVersionCode());

        request.a(new com.vise.xsnow.http.c.a<String>() {
            @Override
            public void a(int code, String message) {

            }

            @Override
            public void a(String s) {
                try {
                    JSONObject json = new JSONObject(s);
                    int firce = json.getInt("isForce");
                    boolean cancel = true;
                    if (firce == 1) {
                        cancel = false;
                    }
                    new ForceUpdateDialog(MainActivity.this, cancel).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadUserInfo() {

        c request = (c) com.vise.xsnow.http.ViseHttp.a("user/detail").b("Token", com.vise.xsnow.c.b.a().a("Token"));

        request.a(new com.vise.xsnow.http.c.a<UserInfo>() {
            @Override
            public void a(int code, String message) {
                com.vise.xsnow.c.b.a().a("user", (Object) null);
            }

            @Override
            public void a(UserInfo userInfo) {
                JPushInterface.setAlias(MainActivity.this, 1, "" + userInfo.getId());
                com.vise.xsnow.c.b.a().a("user", userInfo);
            }
        });

    }

    @Override
    protected void initView() {
        mainTabBar.addTab2(HomeNewFragment.class, new NavigateTabBar.TabParams(tabIcons[1], tabIcons[0], "首页"));
        mainTabBar.addTab2(RankFragment.class, new NavigateTabBar.TabParams(tabIcons[3], tabIcons[2], "打卡排行"));
        mainTabBar.addTab2(InvitationFragment.class, new NavigateTabBar.TabParams(tabIcons[5], tabIcons[4], "邀请好友"));
        mainTabBar.addTab2(AcountFragment.class, new NavigateTabBar.TabParams(tabIcons[7], tabIcons[6], "个人中心"));
        mainTabBar.setTabSelectListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {
        loadUserInfo();
        checkAppVersion();
        loadBanner();
    }

    private long currentTimeMillis = 0;

    public void exit() {
        if ((System.currentTimeMillis() - currentTimeMillis) > 2000) {
            Toast.makeText(this, "再按一次退出程序！", Toast.LENGTH_SHORT).show();
            currentTimeMillis = System.currentTimeMillis();
            return;
        }
        AppManager.getInstance().exitApp((Context) this);
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @e
    public void login(com.vise.xsnow.event.c event) {
        if (event != null && event instanceof MessageEvent) {
            MessageEvent eventBus = (MessageEvent) event;
            if (eventBus.getMessage().equals("login")) {
                loadUserInfo();
            } else if (eventBus.getMessage().equals("selectTab")) {
                mainTabBar.setCurrentSelectedTab(0);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Log.e("Main===", "onresume");

    }

    @Override
    public void onTabSelected(NavigateTabBar.TabHolder tab) {
        switch (tab.index) {
            case 0:

                break;
            case 1:
                com.vise.xsnow.event.a.a().a(new MessageEvent("tab"));
                break;
            case 2:
                UserInfo user = com.vise.xsnow.c.b.a().a("user", UserInfo.class);
                if (user == null) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                com.vise.xsnow.event.a.a().a(new MessageEvent("tab"));
                break;
            case 3:
                user = com.vise.xsnow.c.b.a().a("user", UserInfo.class);
                if (user == null) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    return;

                }
                com.vise.xsnow.event.a.a().a(new MessageEvent("tab"));
                break;
            default:
                return;
        }

        mainTabBar.selectTab(tab);
    }
}
