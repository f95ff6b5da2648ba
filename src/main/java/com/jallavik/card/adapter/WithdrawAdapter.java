/*
 * Binds one withdrawal record per row: a method icon, the amount, a status label and the request
 * time. A second time line depends on status, hidden while the request is pending and otherwise
 * showing payTime as either the payout time or the return time.
 */
package com.jallavik.card.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallavik.card.R;
import com.jallavik.card.bean.WithdrawBean;
import com.jallavik.card.utils.DateFormatUtil;

public class WithdrawAdapter extends BaseQuickAdapter<WithdrawBean, BaseViewHolder> {

    public WithdrawAdapter() {
        super(R.layout.item_withdraw);
    }

    @Override
    protected void convert(BaseViewHolder holder, WithdrawBean item) {
        ImageView iv_img = (ImageView) holder.getView(R.id.iv_img);
        TextView tv_money = (TextView) holder.getView(R.id.tv_money);
        TextView tv_status = (TextView) holder.getView(R.id.tv_status);
        TextView tv_start = (TextView) holder.getView(R.id.tv_start);
        TextView tv_end = (TextView) holder.getView(R.id.tv_end);
        // Method 1 gets the wx icon, and every other value gets the zfb icon.
        iv_img.setImageResource(item.way == 1 ? R.mipmap.wx_tb2x : R.mipmap.zfb_tb2x);
        tv_money.setText("¥ "+item.withdrawFee);
        // Status 1 and 2 get their own labels, and any other value falls through to the returned
        // label.
        tv_status.setText(item.status==1?"申请中":item.status==2?"已完成":"已退回");
        // createTime is in seconds, and multiplying by 1000L gives milliseconds in long
        // arithmetic; for example 5 becomes "5000", the string formatMillis expects.
        tv_start.setText("申请时间: "+ DateFormatUtil.formatMillis(""+(item.createTime*1000L),"yyyy-MM-dd HH:mm:ss"));
        // 1申请中，2已完成
        if (item.status==1){
            // Rows are reused, so the pending case must hide tv_end, because an earlier row may
            // have shown it.
            tv_end.setVisibility(View.GONE);
        }else if (item.status==2){
            tv_end.setVisibility(View.VISIBLE);
            tv_end.setText("打款时间: "+DateFormatUtil.formatMillis(""+(item.payTime*1000L),"yyyy-MM-dd HH:mm:ss"));
        }else {
            tv_end.setVisibility(View.VISIBLE);
            tv_end.setText("退回时间: "+DateFormatUtil.formatMillis(""+(item.payTime*1000L),"yyyy-MM-dd HH:mm:ss"));
        }
    }
}
