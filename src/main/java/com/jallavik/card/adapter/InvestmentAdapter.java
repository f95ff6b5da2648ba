/*
 * Binds Deposit records as investment rows that show content, amount, deposit fee and the creation
 * date and time.
 */
package com.jallavik.card.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallavik.card.R;
import com.jallavik.card.bean.Deposit;
import com.jallavik.card.utils.DateFormatUtil;

public class InvestmentAdapter extends BaseQuickAdapter<Deposit, BaseViewHolder> {
    public InvestmentAdapter() {
        super(R.layout.item_investment);
    }

    @Override
    protected void convert(BaseViewHolder holder, Deposit item) {
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_amount = holder.getView(R.id.tv_amount);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_depositFee = holder.getView(R.id.tv_depositFee);
        tv_name.setText("" + item.content);
        tv_amount.setText("" + item.amount);
        // depositFee gets its own column beside amount. Like the other values, it is made a String
        // first, so no numeric value reaches setText(int).
        tv_depositFee.setText("" + item.depositFee);
        // Seconds times 1000L gives milliseconds, which are formatted down to the second.
        tv_time.setText(DateFormatUtil.formatMillis("" + item.createTime * 1000L, "yyyy-MM-dd HH:mm:ss"));
    }
}
