/*
 * Binds a two-type home list: type 0 rows are section headers filled from homeCardBean, and any
 * other type is a challenge card filled from secondCardBean. The constructor maps each type to its
 * layout, and convert switches on the holder's view type to fill the matching views. Cards also
 * get a status icon, a side margin that depends on list position, and a click that opens
 * HomeActivity with the card's id.
 */
package com.jallavik.card.adapter;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallavik.card.R;
import com.jallavik.card.activity.HomeActivity;
import com.jallavik.card.bean.HomeDataBean;
import com.jallavik.card.utils.DensityUtils;
import com.jallavik.card.utils.ImageLoader;

import java.util.List;

public class CardAdapter extends BaseMultiItemQuickAdapter<HomeDataBean, BaseViewHolder> {

    /**
     * Type 0 maps to the header layout and type 1 to the card layout. Each HomeDataBean's own item
     * type picks the layout, so a header item must carry homeCardBean and a card item must carry
     * secondCardBean, because convert reads only that one.
     */
    public CardAdapter(List<HomeDataBean> mData) {
        super(mData);
        addItemType(0, R.layout.home_item_title);
        addItemType(1, R.layout.item_card);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeDataBean item) {
        switch (helper.getItemViewType()) {
            case 0:
                View v_line = helper.getView(R.id.v_line);
                TextView tv_title = helper.getView(R.id.tv_title);
                ImageView iv_logo = helper.getView(R.id.iv_logo);

                ImageLoader.getInstance(mContext).loadImageWithContext(mContext, item.homeCardBean.img, iv_logo, R.color.gray_de);
                tv_title.setText(item.homeCardBean.names);
                // The header's divider line is hidden only when the position is exactly 1. Every
                // other header shows it.
                if (helper.getLayoutPosition() == 1)
                    v_line.setVisibility(View.GONE);
                else
                    v_line.setVisibility(View.VISIBLE);
                break;

            // Any view type other than 0 lands here, so type 1 and any unmapped type are both
            // bound as cards.
            default:
                CardView ll_item = helper.getView(R.id.ll_item);
                TextView tv_name = helper.getView(R.id.tv_name);
                ImageView iv_bg = helper.getView(R.id.iv_bg);
                TextView tv_money = helper.getView(R.id.tv_money);
                TextView tv_msg = helper.getView(R.id.tv_msg);
                ImageView iv_dk = helper.getView(R.id.iv_dk);

                ImageLoader.getInstance(mContext).loadImageWithContext(mContext, item.secondCardBean.backgroundImg, iv_bg, R.color.gray_de);
                tv_name.setText(item.secondCardBean.projectName);
                // The deposit amount is placed inside a fixed Chinese phrase. For example, a
                // punchDeposit of 20 shows that phrase with 20 between its two halves.
                tv_money.setText("可瓜分" + item.secondCardBean.punchDeposit + "元挑战金");
                tv_msg.setText(item.secondCardBean.title);
                // Builds fresh FrameLayout params that start from the card's current width and
                // height. setMargins below sets all four sides, so a recycled card never keeps the
                // margin from its previous position.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ll_item.getLayoutParams());
                // Statuses outside 1–4 show no image.
                switch (item.secondCardBean.punchStatus) {
                    case 1:
                        iv_dk.setImageResource(R.mipmap.dk_status_1);
                        break;
                    case 2:
                        iv_dk.setImageResource(R.mipmap.dk_status_2);
                        break;
                    case 3:
                        iv_dk.setImageResource(R.mipmap.dk_status_3);
                        break;
                    case 4:
                        iv_dk.setImageResource(R.mipmap.dk_status_4);
                        break;
                    default:
                        iv_dk.setImageDrawable(null);
                }
                // Cards sit in two columns; the gap goes on the inner side
                if (helper.getLayoutPosition() % 2 != 0) {
                    // An odd position, e.g. 1 or 3, gets the 5dp margin on the right. An even one
                    // gets it on the left.
                    layoutParams.setMargins(0, 0, DensityUtils.dp2px(5.0F), 0);
                } else {
                    layoutParams.setMargins(DensityUtils.dp2px(5.0F), 0, 0, 0);
                }
                ll_item.setLayoutParams(layoutParams);
                // The listener captures this bind's item, which is why the parameter is final.
                // Each tap therefore opens HomeActivity with the id of the card the row currently
                // shows.
                ll_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(new Intent(mContext, HomeActivity.class)
                                .putExtra("id", item.secondCardBean.id));
                    }
                });
                break;
        }


    }
}
