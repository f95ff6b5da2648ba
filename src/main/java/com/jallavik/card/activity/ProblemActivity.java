/*
 * Shows the common-questions list ("常见问题"). It GETs set/question with the stored Token, parses the
 * list array into ProblemBean items and shows them through a ProblemAdapter with an alpha fade-in
 * animation. The LoadingLayout is put into its loading state in onCreate. It moves to content for
 * a non-empty list, and to empty for a network failure, a parse failure or an empty list. Back
 * goes through setClickListener to onViewClicked.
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
import com.jallavik.card.adapter.ProblemAdapter;
import com.jallavik.card.base.BaseActivity;
import com.jallavik.card.bean.ProblemBean;
import com.jallavik.card.utils.JsonUtil;
import com.vise.xsnow.cache.SpCache;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProblemActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_data)
    RecyclerView recyclerView;
    ProblemAdapter adapter;
    @BindView(R.id.tv_loading)
    LoadingLayout tv_loading;

    @Override
    protected void onViewClicked(View v) {
        // Only the back bar is registered with setClickListener, so no other id reaches this
        // switch.
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    protected void initView() {
        ll_back.setVisibility(View.VISIBLE);
        tv_title.setText("常见问题");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProblemAdapter();
        // problems is a field initialiser, so it is already an empty list here even though it is
        // declared further down.
        adapter.setNewData(problems);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        setClickListener(ll_back);
    }

    @Override
    protected void loadData() {
        loadProblems();
    }

    /**
     * Holds only the initial empty data; loaded items arrive in a new list handed to the adapter,
     * not in this one.
     */
    List<ProblemBean> problems = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem);
        tv_loading.showLoading();
    }

    void loadProblems() {

        ViseHttp.GET("set/question").addHeader("Token", SpCache.getInstance().get("Token"))
                .request(new ACallback<String>() {
            @Override
            public void onFail(int i, String s) {

                // A network failure shows the empty view rather than an error, and no retry is
                // offered.
                tv_loading.showEmpty();
            }

            @Override
            public void onSuccess(String results) {

                try {
                    JSONObject object = new JSONObject(results);
                    String json = object.getJSONArray("list").toString();
                    ArrayList<ProblemBean> list = JsonUtil.fromJsonList(json, ProblemBean.class);
                    // A null result from JsonUtil and an empty array both fall to the empty view,
                    // e.g. {"list":[]}.
                    if (list != null && list.size() > 0) {
                        tv_loading.showContent();
                        adapter.setNewData(list);
                    } else {
                        tv_loading.showEmpty();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A missing or non-array list key ends here, shown the same way as an empty
                    // result.
                    tv_loading.showEmpty();
                }
            }
        });
    }

}
