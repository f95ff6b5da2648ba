/*
 * Binds one ranking row per RankBean in a RecyclerView list: avatar, nickname, reward fee and
 * count are copied into the row's views, and the rank cell is chosen per item. Ranks 1 to 3 show a
 * medal image and hide the text, and any other rank shows the number as text and hides the image.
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

public class RankBAdapter extends BaseQuickAdapter<RankBean, BaseViewHolder> {

    /**
     * Every row is inflated from item_rank_b, so that layout must contain all the ids looked up in
     * convert.
     */
    public RankBAdapter() {
        super(R.layout.item_rank_b);
    }

    @Override
    protected void convert(BaseViewHolder holder, RankBean item) {
        MultiImageView iv_img = (MultiImageView) holder.getView(R.id.iv_img);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        TextView tv_num = (TextView) holder.getView(R.id.tv_num);
        TextView tv_money = (TextView) holder.getView(R.id.tv_money);
        TextView tv_rank = (TextView) holder.getView(R.id.tv_rank);
        ImageView iv_rank = (ImageView) holder.getView(R.id.iv_rank);
        // The avatar goes into a MultiImageView, with the gray_de color passed to the loader as
        // the fallback drawable.
        ImageLoader.getInstance(mContext).loadImageWithContext(mContext, item.avatar, iv_img, R.color.gray_de);
        tv_name.setText(item.nickname);
        // Appending "" turns the numbers into strings, so setText(CharSequence) is called instead
        // of setText(int), which would treat the value as a string resource id.
        tv_money.setText(item.rewardFee+"");
        tv_num.setText(item.num+"");
        // Rows are reused, so each branch sets the visibility of both rank views; otherwise a
        // reused row could show a medal and a number together.
        if (item.rank==1){
            tv_rank.setVisibility(View.GONE);
            iv_rank.setVisibility(View.VISIBLE);
            iv_rank.setImageResource(R.mipmap.no1x);

        }else if (item.rank==2){
            tv_rank.setVisibility(View.GONE);
            iv_rank.setVisibility(View.VISIBLE);
            iv_rank.setImageResource(R.mipmap.no2x);

        }else if (item.rank==3){
            tv_rank.setVisibility(View.GONE);
            iv_rank.setVisibility(View.VISIBLE);
            iv_rank.setImageResource(R.mipmap.no3x);

        }else {
            tv_rank.setVisibility(View.VISIBLE);
            iv_rank.setVisibility(View.GONE);
            tv_rank.setText(item.rank+"");
        }

    }
}
