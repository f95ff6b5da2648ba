/*
 * Lists the user's withdrawal records. loadData attaches a WithdrawAdapter over an empty list,
 * then sends a GET to my/withdrawRecord with the stored token as a header. The LoadingLayout shows
 * loading from initView until the reply sets it to empty, content or error. The reply's list array
 * is parsed into WithdrawBean items, which replace the adapter's data.
 */
package com.jallavik.card.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallavik.card.R;
import com.jallavik.card.adapter.WithdrawAdapter;
import com.jallavik.card.base.BaseActivity;
import com.jallavik.card.bean.WithdrawBean;
import com.jallavik.card.utils.JsonUtil;
import com.vise.xsnow.cache.SpCache;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawListActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.view)
    LoadingLayout view;

    WithdrawAdapter adapter;
    /**
     * Starts empty and is never filled; the parsed result goes to the adapter directly through
     * setNewData.
     */
    List<WithdrawBean> withdrawList = new ArrayList<>();


    @Override
    protected void onViewClicked(View view) {

    }

    @Override
    protected void initView() {
        tv_title.setText("提现记录");
        // Stays in the loading state until the request callback picks empty, content or error.
        view.showLoading();
    }

    @Override
    protected void initData() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }




    @Override
    protected void loadData() {
        // The adapter is attached before the request is sent, so the success callback can call
        // setNewData on it.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WithdrawAdapter();
        adapter.setNewData(withdrawList);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setAdapter(adapter);

        loadWithdrawRecords();

    }




    private void loadWithdrawRecords() {

        ViseHttp.GET("my/withdrawRecord")
                .addHeader("Token", SpCache.getInstance().get("Token"))
                .request(new ACallback<String>() {
                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // A network failure shows the empty state, not the error state.
                        view.showEmpty();
                    }

                    @Override
                    public void onSuccess(String result) {
                        try {
                            // A reply that is not a JSON object, or has no list array, throws
                            // JSONException and ends in showError; for example, {"list":[]} parses
                            // to an empty list and ends in showEmpty.
                            ArrayList<WithdrawBean> list = JsonUtil.fromJsonList(new JSONObject(result).getJSONArray("list").toString(), WithdrawBean.class);

                            // Covers both a null result from fromJsonList and an empty array.
                            if (list == null || list.size() == 0) {
                                view.showEmpty();
                            } else {
                                adapter.setNewData(list);
                                view.showContent();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            view.showError();
                        }

                    }

                });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the layout whose view ids the @BindView fields refer to.
        setContentView(R.layout.activity_withdraw_list);
    }
}
