/*
 * Hosts the app's four-tab main screen. When its data loads, it starts three independent requests.
 * The user-detail request caches the user under the user key and sets the push alias. The version
 * check shows an update dialog, and the banner fetch shows a dialog when its images value changes.
 * The cached user gates tabs 2 and 3, sending a logged-out user to LoginActivity instead of
 * switching tabs. Bus events named login and selectTab reload the user or return to the first tab,
 * and the back key exits only on a second press within two seconds.
 */
package com.jallavik.card;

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
import com.vise.xsnow.cache.SpCache;
import com.vise.xsnow.event.BusManager;
import com.vise.xsnow.event.IEvent;
import com.vise.xsnow.event.Subscribe;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;
import com.vise.xsnow.http.request.GetRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements NavigateTabBar.TabSelectListener {

    /**
     * Icons come in pairs per tab, selected first and then normal; initView passes each pair's
     * second element before its first, so tab 1 gets tabIcons[3] and then tabIcons[2].
     */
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
        ShareApi.fetchBanner(4, new ACallback<Banner>() {
            @Override
            public void onFail(int code, String message) {

            }

            @Override
            public void onSuccess(Banner banner) {
                // The dialog appears only when the server's images value differs from the one
                // stored under homeImgUrl, and the new value is then stored so the same banner is
                // not shown again on later launches.
                String oldStr = SpCache.getInstance().get("homeImgUrl", "");
                if (!oldStr.equals(banner.images)) {
                    new UpdateDialog(MainActivity.this, false, banner).show();
                    SpCache.getInstance().put("homeImgUrl", banner.images);
                }
            }
        });
    }

    private void checkAppVersion() {

        // Sends the fixed os value 2 and the installed version code converted to a string.
        GetRequest request = ViseHttp.GET("common/versionNew").addHeader("Token", SpCache.getInstance().get("Token"))
                .addParam("os", "2")
                .addParam("versionNum", "" + AppInfoHelper.getInstance(this).getVersionCode());

        request.request(new ACallback<String>() {
            @Override
            public void onFail(int code, String message) {

            }

            @Override
            public void onSuccess(String s) {
                try {
                    // Every parsed response shows the dialog: isForce 1 makes it non-cancelable
                    // (cancel false), and any other number makes it cancelable. A missing or
                    // non-integer isForce throws JSONException, and no dialog is shown.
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

        GetRequest request = ViseHttp.GET("user/detail").addHeader("Token", SpCache.getInstance().get("Token"));

        request.request(new ACallback<UserInfo>() {
            @Override
            public void onFail(int code, String message) {
                // Clearing the cached user on failure makes the checks in onTabSelected treat the
                // user as logged out.
                SpCache.getInstance().put("user", (Object) null);
            }

            @Override
            public void onSuccess(UserInfo userInfo) {
                // Registers the user id as the push alias, with sequence number 1, before caching
                // the user.
                JPushInterface.setAlias(MainActivity.this, 1, "" + userInfo.getId());
                SpCache.getInstance().put("user", userInfo);
            }
        });

    }

    @Override
    protected void initView() {
        mainTabBar.addTab(HomeNewFragment.class, new NavigateTabBar.TabParams(tabIcons[1], tabIcons[0], "首页"));
        mainTabBar.addTab(RankFragment.class, new NavigateTabBar.TabParams(tabIcons[3], tabIcons[2], "打卡排行"));
        mainTabBar.addTab(InvitationFragment.class, new NavigateTabBar.TabParams(tabIcons[5], tabIcons[4], "邀请好友"));
        mainTabBar.addTab(AcountFragment.class, new NavigateTabBar.TabParams(tabIcons[7], tabIcons[6], "个人中心"));
        mainTabBar.setTabSelectListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {
        // The three requests do not wait for each other, so their callbacks may arrive in any
        // order.
        loadUserInfo();
        checkAppVersion();
        loadBanner();
    }

    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * always show it.
     */
    private long currentTimeMillis = 0;

    public void exit() {
        // Presses 1500 ms apart exit the app; presses 2500 ms apart show the hint again and
        // restart the window; a gap of exactly 2000 ms still exits.
        if ((System.currentTimeMillis() - currentTimeMillis) > 2000) {
            Toast.makeText(this, "再按一次退出程序！", Toast.LENGTH_SHORT).show();
            currentTimeMillis = System.currentTimeMillis();
            return;
        }
        AppManager.getInstance().exitApp(this);
    }

    @Override
    protected boolean isRegisterEvent() {
        // Opts this activity into the base class's event handling, which the @Subscribe method
        // login relies on.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's down press is consumed, so the default handler does not finish the
        // activity; other keys go to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe
    public void login(IEvent event) {
        // Only MessageEvents are handled. login reloads and re-caches the user, and selectTab
        // switches the bar to the first tab. Other messages are ignored, including the tab message
        // this class posts itself.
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
        // Tabs 1 to 3 post a tab MessageEvent before the bar switches. Tabs 2 and 3 first require
        // a cached user; without one, LoginActivity opens and the return skips selectTab, so the
        // bar stays on the previous tab. Any index outside 0 to 3 is ignored.
        switch (tab.index) {
            case 0:

                break;
            case 1:
                BusManager.getBus().post(new MessageEvent("tab"));
                break;
            case 2:
                UserInfo user = SpCache.getInstance().get("user", UserInfo.class);
                if (user == null) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                BusManager.getBus().post(new MessageEvent("tab"));
                break;
            case 3:
                user = SpCache.getInstance().get("user", UserInfo.class);
                if (user == null) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    return;

                }
                BusManager.getBus().post(new MessageEvent("tab"));
                break;
            default:
                return;
        }

        mainTabBar.selectTab(tab);
    }
}
