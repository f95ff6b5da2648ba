/*
 * Binds a ranking list with two row layouts: type 0 rows get a highlighted layout and other rows a
 * plain one, both filled from the same RankBean fields. In the highlighted layout, the first three
 * ranks also get their own crown, number badge, avatar border color and a "No." prefix on the
 * rank. The constructor registers the two layouts, and convert picks the branch from the holder's
 * view type.
 */
package com.jallavik.card.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallavik.card.R;
import com.jallavik.card.bean.RankBean;
import com.jallavik.card.utils.ImageLoader;
import com.jallavik.card.view.MultiImageView;

import java.util.List;

public class InvitationAAdapter extends BaseMultiItemQuickAdapter<RankBean, BaseViewHolder> {
    public InvitationAAdapter(List<RankBean> mData) {
        // Which layout a row gets comes from each RankBean's item type, not from its rank, so the
        // data decides which rows are highlighted.
        super(mData);
        addItemType(0, R.layout.item_invitation_a);
        addItemType(1, R.layout.item_invitation_a_2);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankBean item) {
        switch (helper.getItemViewType()) {
            case 0:
                MultiImageView iv_img = helper.getView(R.id.iv_img);
                TextView tv_num = helper.getView(R.id.tv_num);
                ImageView iv_hg = helper.getView(R.id.iv_hg);
                TextView tv_name = helper.getView(R.id.tv_name);
                TextView tv_num1 = helper.getView(R.id.tv_num1);
                TextView tv_money = helper.getView(R.id.tv_money);
                ImageLoader.getInstance(mContext).loadImageWithContext(mContext, item.avatar, iv_img, R.color.gray_de);
                tv_name.setText(item.nickname);
                tv_money.setText("" + item.rewardFee);
                // The count has a Chinese counter word appended, so num 5 shows "5个".
                tv_num1.setText(item.num + "个");
                // The plain rank is written first. Ranks 1 to 3 then overwrite it with the
                // prefixed form.
                tv_num.setText("" + item.rank);
                // Each of the first three ranks has its own crown, badge background and border
                // color. For example, rank 2 takes the no2 images and shows "No.2". Ranks above 3
                // set none of these.
                if (item.rank == 1) {
                    iv_hg.setImageResource(R.mipmap.no1_huangguan2x);
                    tv_num.setBackgroundResource(R.mipmap.no1_bg2x);
                    iv_img.setBorderColor(Color.parseColor("#facf0c"));
                    tv_num.setText("No." + item.rank);
                } else if (item.rank == 2) {
                    iv_hg.setImageResource(R.mipmap.no2_huangguan2x);
                    tv_num.setBackgroundResource(R.mipmap.no2_bg2x);
                    iv_img.setBorderColor(Color.parseColor("#8eaeff"));
                    tv_num.setText("No." + item.rank);
                } else if (item.rank == 3) {
                    iv_hg.setImageResource(R.mipmap.no3_huangguan2x);
                    tv_num.setBackgroundResource(R.mipmap.no3_bg2x);
                    iv_img.setBorderColor(Color.parseColor("#ff8c7f"));
                    tv_num.setText("No." + item.rank);
                }
                break;
            // Any type other than 0 uses the plain layout. That layout has no crown view and shows
            // the rank as a bare number with no prefix.
            default:
                MultiImageView iv_img1 = helper.getView(R.id.iv_img);
                TextView tv_num2 = helper.getView(R.id.tv_num);
                TextView tv_name1 = helper.getView(R.id.tv_name);
                TextView tv_num11 = helper.getView(R.id.tv_num1);
                TextView tv_money1 = helper.getView(R.id.tv_money);
                ImageLoader.getInstance(mContext).loadImageWithContext(mContext, item.avatar, iv_img1, R.color.gray_de);
                tv_name1.setText(item.nickname);
                tv_money1.setText("" + item.rewardFee);
                tv_num11.setText(item.num + "个");
                tv_num2.setText(item.rank + "");
                break;
        }
    }
}
