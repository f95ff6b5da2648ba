/*
 * Displays a money string handed in through setMoney and opens InvestmentDetailActivity when tv_tr
 * is tapped. It loads no data itself.
 */
package com.jallavik.card.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jallavik.card.R;
import com.jallavik.card.activity.InvestmentDetailActivity;
import com.jallavik.card.base.BaseFragment;

public class MoneyBFragment extends BaseFragment {

    @BindView(R.id.tv_tr)
    TextView tv_tr;
    @BindView(R.id.tv_money)
    TextView tv_money;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_money_2;
    }

    @Override
    protected void initListener() {
        setClickListener(tv_tr);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

    /**
     * Writes s unchanged into tv_money, so callers do any formatting, and tv_money must already be
     * bound.
     */
    public void setMoney(String s){
        tv_money.setText(s);
    }

    @Override
    protected void initViews(View v) {

    }

    @Override
    protected void onViewClicked(View v) {
        if (v.getId()==R.id.tv_tr){
            Intent intent =new Intent(getActivity(),InvestmentDetailActivity.class);
            startActivity(intent);
        }
    }

}
