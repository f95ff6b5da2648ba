package com.jallavik.card.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jallavik.card.R;
import com.jallavik.card.adapter.WithdrawAdapter;
import com.jallavik.card.base.BaseActivity;
import com.jallavik.card.bean.WithdrawBean;
import com.jallavik.card.utils.JsonUtil;
import com.vise.xsnow.http.ViseHttp;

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
    List<WithdrawBean> withdrawList = new ArrayList<>();


    @Override
    protected void onViewClicked(View view) {

    }

    @Override
    protected void initView() {
        tv_title.setText("提现记录");
        view.a();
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
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WithdrawAdapter();
        adapter.b(withdrawList);
        adapter.i(1);
        recyclerView.setAdapter(adapter);

        loadWithdrawRecords();

    }




    private void loadWithdrawRecords() {

        ((com.vise.xsnow.http.g.c) ViseHttp.a("my/withdrawRecord")
                .b("Token", com.vise.xsnow.c.b.a().a("Token")))
                .a(new com.vise.xsnow.http.c.a<String>() {
                    @Override
                    public void a(int errCode, String errMsg) {
                        view.b();
                    }

                    @Override
                    public void a(String result) {
                        try {
                            ArrayList<WithdrawBean> list = JsonUtil.fromJsonList(new JSONObject(result).getJSONArray("list").toString(), WithdrawBean.class);

                            if (list == null || list.size() == 0) {
                                view.b();
                            } else {
                                adapter.b(list);
                                view.d();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            view.c();
                        }

                    }

                });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_list);
    }
}
