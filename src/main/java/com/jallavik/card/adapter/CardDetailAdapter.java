/*
 * Binds one punch record per row. It splits the project name onto two lines and picks the amount
 * and time texts from typeId and status.
 */
package com.jallavik.card.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallavik.card.R;
import com.jallavik.card.bean.HomeDkBean;
import com.jallavik.card.utils.DateFormatUtil;

public class CardDetailAdapter extends BaseQuickAdapter<HomeDkBean, BaseViewHolder> {

    public CardDetailAdapter() {
        super(R.layout.item_card_detail);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeDkBean item) {
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_money = holder.getView(R.id.tv_money);
        String name = "";
        // A name that holds a full-width opening parenthesis breaks before it, so "A（B）" becomes
        // "A", a newline, then "（B）". The -1 limit keeps trailing empty parts, so "A（" still
        // yields two parts.
        if (item.projectName.contains("（")) {
            String[] split = item.projectName.split("（", -1);
            name = split[0] + "\n（" + split[1];
        } else {
            name = item.projectName;
        }
        tv_name.setText(name);
        String s = "";
        // typeId 1 rows show the reward in yuan once status is 2, and a pending text before that.
        // Either way the time column shows createTime, counted in seconds, as HH:mm:ss. typeId 2
        // shows a failure text in both columns. Other types show a waiting text at status 3 and an
        // in-progress text otherwise.
        if (item.typeId == 1) {
            if (item.status == 2) {
                tv_money.setText(item.rewardFee + "元");
                s = DateFormatUtil.formatMillis(item.createTime * 1000L + "", "HH:mm:ss");
            } else {
                tv_money.setText("待发放");
                s = DateFormatUtil.formatMillis(item.createTime * 1000L + "", "HH:mm:ss");
            }

        } else if (item.typeId == 2) {
            tv_money.setText("打卡失败");
            s = "打卡失败";
        } else if (item.status == 3) {
            s = "等待打卡";
            tv_money.setText("等待打卡");
        } else {
            s = "正在打卡";
            tv_money.setText("正在打卡");
        }
        tv_time.setText(s);
    }
}
