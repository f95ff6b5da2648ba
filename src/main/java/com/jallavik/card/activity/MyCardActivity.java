/*
 * Shows the user's check-ins ("我的打卡") in a RecyclerView. On every resume it GETs project/myList
 * with the stored Token, parses the response's list array into SecondCardBean items and hands them
 * to a MyCardAdapter. A LoadingLayout switches between the loading, content, empty and error
 * states, and its retry button repeats the same request. The back bar only finishes the activity.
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
import com.jallavik.card.adapter.MyCardAdapter;
import com.jallavik.card.base.BaseActivity;
import com.jallavik.card.bean.SecondCardBean;
import com.jallavik.card.utils.JsonUtil;
import com.vise.xsnow.cache.SpCache;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCardActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in loadData and filled by loadCards on success, so it must exist before the first
     * successful response arrives.
     */
    MyCardAdapter adapter;
    @BindView(R.id.view)
    LoadingLayout view;

    @Override
    protected void onViewClicked(View view) {

    }


    @Override
    protected void initView() {
        ll_back.setVisibility(View.VISIBLE);
        tv_title.setText("我的打卡");
    }

    @Override
    protected void initData() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Retry loading when the error view is clicked
        view.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retries reuse loadCards, so they show the spinner again and go through the same
                // success, empty and error handling.
                loadCards();
            }
        });
    }

    @Override
    protected void loadData() {

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyCardAdapter();
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_card);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, not only at creation, so the list is fetched again each time
        // the screen comes back into view.
        loadCards();
    }

    private void loadCards(){
        // Showing the spinner first lets a retry after an error visibly restart instead of leaving
        // the old error on screen.
        view.showLoading();
        ViseHttp.GET("project/myList").addHeader("Token", SpCache.getInstance().get("Token"))
                .request(new ACallback<String>() {
            @Override
            public void onFail(int i, String s) {
                // The server message goes both to a toast and into the error view, whose retry
                // listener calls loadCards again.
                ToastUtil.show(s);
                view.setErrorText(s);
                view.showError();
            }

            @Override
            public void onSuccess(String results) {
                try {
                    JSONObject object = new JSONObject(results);
                    // getJSONArray throws JSONException when list is missing or is not an array,
                    // which lands in the parse-failure branch below.
                    String json =  object.getJSONArray("list").toString();
                    ArrayList<SecondCardBean> cards =  JsonUtil.fromJsonList(json, SecondCardBean.class);
                    // A null result from JsonUtil and an empty array both lead to the empty state;
                    // for example {"list":[]} shows "未参与打卡" instead of a blank list.
                    if(cards != null && cards.size()>0){
                        adapter.setNewData(cards);
                        view.showContent();
                    }else {
                        view.setEmptyText("未参与打卡");
                        view.showEmpty();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.setErrorText("解析失败");
                    view.showError();
                }
            }
        });
    }

}
