/*
 * Wallet screen with two pager tabs, balance and invested amount, each a fragment placed through
 * Rank_tab_Adapter. Once the pager has been posted, it GETs user/purse with the stored Token. It
 * passes balanceFee and withdrawFee to the MoneyAFragment and depositTotalFee to the
 * MoneyBFragment. It also subscribes to the event bus and repeats the same request when a
 * MessageEvent with message TIXIAN arrives, which PayActivity posts after either kind of
 * successful payment.
 */
package com.jallavik.card.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.b.a.ToastUtil;
import com.jallavik.card.R;
import com.jallavik.card.adapter.Rank_tab_Adapter;
import com.jallavik.card.base.BaseActivity;
import com.jallavik.card.event.MessageEvent;
import com.jallavik.card.fragment.MoneyAFragment;
import com.jallavik.card.fragment.MoneyBFragment;
import com.vise.xsnow.cache.SpCache;
import com.vise.xsnow.event.IEvent;
import com.vise.xsnow.event.Subscribe;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyMoneyActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;


    /**
     * fragments and titles are parallel lists: index 0 is the balance page, index 1 the invest
     * page, and the adapter pairs them by position.
     */
    private List<Fragment> fragments;
    private List<String> titles;
    Rank_tab_Adapter tabAdapter;
    @BindView(R.id.tab_FindFragment_title)
    TabLayout tab_FindFragment_title;
    @BindView(R.id.vp_FindFragment_pager)
    ViewPager vp_FindFragment_pager;


    @Override
    protected void onViewClicked(View view) {

    }

    /**
     * Kept as fields so loadBalance can push purse data straight into the same instances the pager
     * shows.
     */
    MoneyAFragment balanceFragment;
    MoneyBFragment investFragment;

    @Override
    protected void initView() {
        tv_title.setText("我的钱包");


        fragments = new ArrayList<>();
        balanceFragment = new MoneyAFragment();
        investFragment = new MoneyBFragment();
        fragments.add(balanceFragment);
        fragments.add(investFragment);

        titles = new ArrayList<>();
        titles.add("余额");
        titles.add("投入");

        tab_FindFragment_title.addTab(tab_FindFragment_title.newTab().setText(titles.get(0)));
        tab_FindFragment_title.addTab(tab_FindFragment_title.newTab().setText(titles.get(1)));
        tabAdapter = new Rank_tab_Adapter(getSupportFragmentManager(), fragments, titles);
        vp_FindFragment_pager.setAdapter(tabAdapter);
        // Links tab selection and page swipes, so tapping a tab moves the pager and swiping
        // updates the selected tab.
        tab_FindFragment_title.setupWithViewPager(vp_FindFragment_pager);


    }

    @Override
    protected void initData() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void loadData() {
        // The pager makes its pages when it is first laid out: ask once they are there to show the answer.
        vp_FindFragment_pager.post(new Runnable() {
            @Override
            public void run() {
                loadBalance();
            }
        });
    }

    @Override
    protected boolean isRegisterEvent() {
        // refresh is a @Subscribe method and only receives events while this activity is
        // registered on the bus, which this flag is returned for.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_money);
    }

    private  void loadBalance(){
        ViseHttp.GET("user/purse").addHeader("Token", SpCache.getInstance().get("Token"))
                .request(new ACallback<String>() {
            @Override
            public void onFail(int i, String s) {
                // Failure only toasts; both fragments keep whatever they showed before.
                ToastUtil.show(s);
            }

            @Override
            public void onSuccess(String results) {
                try {
                    JSONObject object = new JSONObject(results);
                    // getDouble and getString throw if any of the three keys is missing, and then
                    // neither fragment is updated because the pushes come after all three reads.
                    double balance = object.getDouble("balanceFee");
                    double investAmount = object.getDouble("depositTotalFee");
                    String charge = object.getString("withdrawFee");
                    balanceFragment.showBalance(balance,charge);
                    // The invested amount is sent as text made by concatenating a double, e.g.
                    // 12.5 gives "12.5" and 100 gives "100.0".
                    investFragment.setMoney(""+investAmount);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // Reload the balance after a withdrawal or payment event
    @Subscribe
    public void refresh(IEvent event) {
        if (event != null) {
            if (event instanceof MessageEvent) {
                // Only TIXIAN triggers a reload; PayActivity also posts CHONGZHI, which falls
                // through here.
                if (((MessageEvent) event).getMessage().equals("TIXIAN")) {
                    loadBalance();
                }
            }
        }
    }

}
