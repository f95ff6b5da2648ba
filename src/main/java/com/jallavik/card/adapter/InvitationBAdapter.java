/*
 * Binds invited users as rows of avatar, nickname, reward, invite date and rank, read through
 * InvitationBean's getters.
 */
package com.jallavik.card.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallavik.card.R;
import com.jallavik.card.bean.InvitationBean;
import com.jallavik.card.utils.DateFormatUtil;
import com.jallavik.card.utils.ImageLoader;
import com.jallavik.card.view.MultiImageView;

public class InvitationBAdapter extends BaseQuickAdapter<InvitationBean, BaseViewHolder> {
    public InvitationBAdapter() {
        super(R.layout.item_invitation_b);
    }

    @Override
    protected void convert(BaseViewHolder holder, InvitationBean item) {
        MultiImageView iv_img = holder.getView(R.id.iv_img);
        TextView tv_num = holder.getView(R.id.tv_num);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_num1 = holder.getView(R.id.tv_num1);
        TextView tv_money = holder.getView(R.id.tv_money);
        ImageLoader.getInstance(mContext).loadImageWithContext(mContext, item.getInviteAvatar(), iv_img, R.color.gray_de);
        tv_name.setText(item.getInviteNickname());
        tv_money.setText(item.getRewardFee() + "");
        // createTime in seconds is turned into milliseconds by 1000L and shown as a date only,
        // with no time of day.
        tv_num1.setText(DateFormatUtil.formatMillis((item.getCreateTime()) * 1000L+"", "yyyy-MM-dd"));
        // The rank is shown as a bare number, with no highlight for the top places.
        tv_num.setText(item.getRank()+"");
    }
}
