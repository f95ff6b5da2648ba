/*
 * Shows the balance and the withdrawable balance that a caller pushes in through showBalance, and
 * turns taps into navigation. tv_yue opens DepositActivity, tv_jilu opens WithdrawListActivity,
 * and tv_sure opens a WithdrawAccountDialog. The fragment makes no requests itself, so its figures
 * are only as current as the last showBalance call.
 */
package com.jallavik.card.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jallavik.card.R;
import com.jallavik.card.activity.DepositActivity;
import com.jallavik.card.activity.WithdrawListActivity;
import com.jallavik.card.base.BaseFragment;
import com.jallavik.card.view.dialog.WithdrawAccountDialog;

public class MoneyAFragment extends BaseFragment {

    @BindView(R.id.tv_yue)
    TextView tv_yue;
    @BindView(R.id.tv_jilu)
    TextView tv_jilu;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    @BindView(R.id.tv_ye)
    TextView tv_ye;
    @BindView(R.id.tv_txye)
    TextView tv_txye;

    private void setupViews(){

    }

    /**
     * Writes tv_ye and tv_txye directly, so the views must already be bound. balance uses Java's
     * double formatting, so 100 shows as "100.0", while txbalance is shown as given.
     */
    public void showBalance(double balance,String txbalance){
        tv_ye.setText(""+balance);
        tv_txye.setText(""+txbalance);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_money_1;
    }

    @Override
    protected void initListener() {
        setClickListener(tv_jilu);
        setClickListener(tv_sure);
        setClickListener(tv_yue);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews(View v) {
        setupViews();
    }

    @Override
    protected void onViewClicked(View v) {
        Intent intent;
        switch (v.getId()){
            case R.id.tv_yue:
                intent =new Intent(getActivity(),DepositActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_jilu:
                //提现记录
                intent =new Intent(getActivity(),WithdrawListActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_sure:
                // A new dialog is built on every tap, and none is kept in a field.
                WithdrawAccountDialog accountDialog=new WithdrawAccountDialog(getActivity());
                accountDialog.show();
                break;

        }
    }
}
