/*
 * Shows the balance log for one chosen day in a RecyclerView inside a LoadingLayout. The day lives
 * only in the year, month and day labels: they start at today, the picker rewrites them, and
 * loadDepositLog parses them back into the date parameter. Requests go out on first load, on the
 * submit button and on the layout's retry. Each result ends in the error, empty or content state.
 */
package com.jallavik.card.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jallavik.card.R;
import com.jallavik.card.adapter.DepositAdapter;
import com.jallavik.card.base.BaseActivity;
import com.jallavik.card.bean.DepositBean;
import com.jallavik.card.utils.JsonUtil;
import com.jallavik.card.view.DatePickerDialog;
import com.vise.xsnow.cache.SpCache;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;
import com.vise.xsnow.http.request.GetRequest;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;

import org.joda.time.LocalDate;
import org.json.JSONException;
import org.json.JSONObject;

public class DepositActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_year)
    TextView tv_year;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.ll_date)
    LinearLayout ll_date;
    @BindView(R.id.iv_submit)
    ImageView iv_submit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.view)
    LoadingLayout view;

    DatePickerDialog datePicker;
    DepositAdapter adapter;

    @Override
    protected void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_date:

                datePicker.showPicker();

                break;
            case R.id.iv_submit:

                loadDepositLog();

                break;
        }
    }

    @Override
    protected void initView() {
        ll_back.setVisibility(View.VISIBLE);
        tv_title.setText("余额明细");
        // Joda LocalDate months are 1-based, so the labels and picker bounds use 1 to 12 directly.
        LocalDate localDate = new LocalDate();

        tv_year.setText(localDate.getYear() + "");
        tv_month.setText(localDate.getMonthOfYear() + "月");
        tv_day.setText(localDate.getDayOfMonth() + "日");

        datePicker = new DatePickerDialog(DepositActivity.this);

        datePicker.setStartDate(2018, 1, 1);
        // The picker's end bound and its initial selection are both today's date, matching the
        // labels.
        datePicker.setEndDate(localDate.getYear(), localDate.getMonthOfYear(), localDate.getDayOfMonth());
        datePicker.setSelectedDate(localDate.getYear(), localDate.getMonthOfYear(), localDate.getDayOfMonth());

    }

    @Override
    protected void initData() {

        // Back is wired directly here, so onViewClicked has no case for ll_back.
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });

        setClickListener(ll_date);
        setClickListener(iv_submit);

        // Picking a date only rewrites the labels; the list reloads when iv_submit is tapped.
        datePicker.setOnDateChangedListener(new DatePickerDialog.OnDateChangedListener() {
            @Override
            public void onDateChanged(String year, String month, String day) {
                tv_year.setText(year);
                tv_month.setText(month + "月");
                tv_day.setText(day + "日");
            }
        });


        // Retry repeats the request with whatever date the labels currently show.
        view.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadDepositLog();
            }
        });
    }

    @Override
    protected void loadData() {

        // The adapter is created before the first request, so onSuccess always has one to fill.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DepositAdapter();
        recyclerView.setAdapter(adapter);

        loadDepositLog();
    }

    void loadDepositLog() {

        view.showLoading();
        // Suffixes are stripped without padding: a month label 3月 and a day label 5日 give
        // year-3-5, not year-03-05.
        String date = tv_year.getText().toString() + "-" + tv_month.getText().toString().replace("月", "") + "-" + tv_day.getText().toString().replace("日", "");
        // page 1 with limit 1000 fetches at most 1000 entries in a single request, and later pages
        // are never requested.
        GetRequest request = ViseHttp.GET("my/balanceLog").addHeader("Token", SpCache.getInstance().get("Token"))
                .addParam("date", date)
                .addParam("page", "1")
                .addParam("limit", "1000");

        request.request(new ACallback<String>() {
            @Override
            public void onFail(int code, String message) {
                view.setErrorText(message);
                view.showError();
            }

            @Override
            public void onSuccess(String s) {

                try {

                    JSONObject json = new JSONObject(s);
                    ArrayList<DepositBean> list = JsonUtil.fromJsonList(json.getJSONArray("list").toString(), DepositBean.class);
                    // A null or empty list shows the empty state but leaves the adapter's old rows
                    // in place; data is replaced only when entries exist.
                    if (list == null || list.size() == 0) {

                        view.showEmpty();

                    } else {
                        adapter.setNewData(list);
                        view.showContent();
                    }

                } catch (JSONException e) {
                    // A missing or malformed list key ends here and shows the parse-error state.
                    e.printStackTrace();
                    view.setErrorText("解析错误");
                    view.showError();
                }

            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit);
    }
}
