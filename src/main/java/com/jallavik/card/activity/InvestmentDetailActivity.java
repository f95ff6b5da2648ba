/*
 * Shows the deposit records returned by my/depositLog in a list inside a loading layout that
 * switches between content, empty and error states. loadData sets up the RecyclerView and adapter
 * and makes the first request, and pull-to-refresh leads back to loadDepositLog as well. Every
 * request carries the Token stored in SpCache. Both callbacks end any running refresh before
 * choosing which state to show.
 */
package com.jallavik.card.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.b.a.ToastUtil;
import com.jallavik.card.R;
import com.jallavik.card.adapter.InvestmentAdapter;
import com.jallavik.card.base.BaseActivity;
import com.jallavik.card.bean.Deposit;
import com.jallavik.card.utils.JsonUtil;
import com.jallavik.card.view.refresh2.RefreshLayout;
import com.jallavik.card.view.refresh2.SmartRefreshLayout;
import com.jallavik.card.view.refresh2.listener.OnRefreshListener;
import com.vise.xsnow.cache.SpCache;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class InvestmentDetailActivity extends BaseActivity {

    @BindView(R.id.view)
    LoadingLayout view;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;

    InvestmentAdapter adapter;

    @Override
    protected void initView() {
        // The back row is made visible here and wired in initData to close the screen.
        ll_back.setVisibility(View.VISIBLE);
        tv_title.setText("投入明细");
    }

    @Override
    protected void initData() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadDepositLog();
            }
        });

        view.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry asks the refresh layout to start a refresh instead of calling
                // loadDepositLog directly, so the request comes from the refresh listener set
                // above.
                smartLayout.autoRefresh();
            }
        });
    }

    @Override
    protected void loadData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created before the first request because onSuccess hands the parsed list
        // to it.
        adapter = new InvestmentAdapter();
        recyclerView.setAdapter(adapter);

        loadDepositLog();
    }

    @Override
    protected void onViewClicked(View v) {

    }

    /**
     * Requests the whole log in one call, page 1 with a limit of 1000. There is no load-more
     * paging, and each successful non-empty reply replaces the adapter data rather than appending
     * to it.
     */
    private void loadDepositLog() {
        ViseHttp
                .GET("my/depositLog")
                .addHeader("Token", SpCache.getInstance().get("Token"))
                .addParam("page", "1")
                .addParam("limit", "1000")
                .request(new ACallback<String>() {

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // The refresh is ended on both outcomes, so a pull never stays open; the
                        // error message is shown both as a toast and on the error view.
                        smartLayout.finishRefresh();
                        ToastUtil.show(errMsg);
                        view.setErrorText(errMsg);
                        view.showError();
                    }

                    @Override
                    public void onSuccess(String response) {
                        smartLayout.finishRefresh();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The reply must hold a JSON array under "list". If that key is
                            // missing or is not an array, getJSONArray throws and the catch below
                            // shows a fixed parse-error text.
                            String listStr = jsonObject.getJSONArray("list").toString();
                            ArrayList<Deposit> list_bean = JsonUtil.fromJsonList(listStr, Deposit.class);
                            // A null or empty parse result shows the empty state, and the adapter
                            // keeps whatever rows it held before.
                            if (list_bean == null || list_bean.size() == 0) {
                                view.showEmpty();
                            } else {
                                // setNewData replaces the earlier rows, so 3 rows from a previous
                                // load become the 5 rows just parsed.
                                adapter.setNewData(list_bean);
                                view.showContent();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            view.setErrorText("解析字段错误");
                            view.showError();
                        }
                    }


                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investment_detail);
    }
}
