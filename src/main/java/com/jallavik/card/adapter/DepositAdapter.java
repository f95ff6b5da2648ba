/*
 * Binds deposit records as rows of content, amount and a full date and time.
 */
package com.jallavik.card.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallavik.card.R;
import com.jallavik.card.bean.DepositBean;
import com.jallavik.card.utils.DateFormatUtil;

public class DepositAdapter extends BaseQuickAdapter<DepositBean, BaseViewHolder> {
    public DepositAdapter() {
        super(R.layout.item_deposit);
    }

    @Override
    protected void convert(BaseViewHolder holder, DepositBean item) {
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_amount = holder.getView(R.id.tv_amount);
        TextView tv_time = holder.getView(R.id.tv_time);
        // The "" + prefix turns each value into a String, so TextView's CharSequence setter is
        // used. An int passed on its own would be read as a resource id.
        tv_name.setText("" + item.content);
        tv_amount.setText("" + item.amount);
        // createTime is multiplied by 1000L in long arithmetic, turning seconds into the
        // millisecond string that formatMillis takes. For example, 1 becomes "1000".
        tv_time.setText(DateFormatUtil.formatMillis("" + item.createTime * 1000L, "yyyy-MM-dd HH:mm:ss"));
    }
}
