/*
 * Static privacy-policy screen: it inflates activity_service, shows the back bar with the policy
 * title, and finishes on back; no data is requested.
 */
package com.jallavik.card.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jallavik.card.R;
import com.jallavik.card.base.BaseActivity;

public class ServiceActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    protected void onViewClicked(View v) {

    }

    @Override
    protected void initView() {
        ll_back.setVisibility(View.VISIBLE);
        tv_title.setText("起床了么隐私政策");
    }

    @Override
    protected void initData() {
        // Back is wired directly here rather than through setClickListener, so onViewClicked stays
        // empty.
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
    }
}
