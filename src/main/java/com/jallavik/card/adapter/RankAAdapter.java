/*
 * Binds leaderboard rows with avatar, nickname, reward and count. The rank appears as a medal
 * image for places 1 to 3 and as text for every other place.
 */
package com.jallavik.card.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallavik.card.R;
import com.jallavik.card.bean.RankBean;
import com.jallavik.card.utils.ImageLoader;
import com.jallavik.card.view.MultiImageView;

public class RankAAdapter extends BaseQuickAdapter<RankBean, BaseViewHolder> {
    public RankAAdapter() {
        super(R.layout.item_rank_a);
    }

    @Override
    protected void convert(BaseViewHolder holder, RankBean item) {
        MultiImageView iv_img = holder.getView(R.id.iv_img);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_num = holder.getView(R.id.tv_num);
        TextView tv_money = holder.getView(R.id.tv_money);
        TextView tv_rank = holder.getView(R.id.tv_rank);
        ImageView iv_rank = holder.getView(R.id.iv_rank);

        ImageLoader.getInstance(mContext).loadImageWithContext(mContext, item.avatar, iv_img, R.color.gray_de);
        tv_name.setText(item.nickname);
        // Reward and count are made Strings first, which keeps them away from TextView's
        // resource-id setter.
        tv_money.setText(item.rewardFee + "");
        tv_num.setText(item.num + "");
        // Each branch sets the visibility of both views, so a recycled row that showed a medal
        // gets its text back, and the reverse. For example, rank 2 hides the text and shows the
        // no2x image, while rank 7 hides the image and shows "7".
        if (item.rank == 1) {
            tv_rank.setVisibility(View.GONE);
            iv_rank.setVisibility(View.VISIBLE);
            iv_rank.setImageResource(R.mipmap.no1x);
        } else if (item.rank == 2) {
            tv_rank.setVisibility(View.GONE);
            iv_rank.setVisibility(View.VISIBLE);
            iv_rank.setImageResource(R.mipmap.no2x);
        } else if (item.rank == 3) {
            tv_rank.setVisibility(View.GONE);
            iv_rank.setVisibility(View.VISIBLE);
            iv_rank.setImageResource(R.mipmap.no3x);
        } else {
            tv_rank.setVisibility(View.VISIBLE);
            iv_rank.setVisibility(View.GONE);
            tv_rank.setText(item.rank + "");
        }
    }
}
