/*
 * Binds the user's challenge cards with name, deposit, title, a status label and a background
 * image, and opens HomeActivity with the card's id on tap.
 */
package com.jallavik.card.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallavik.card.R;
import com.jallavik.card.activity.HomeActivity;
import com.jallavik.card.bean.SecondCardBean;
import com.jallavik.card.utils.FontUtils;
import com.jallavik.card.utils.ImageLoader;

public class MyCardAdapter extends BaseQuickAdapter<SecondCardBean, BaseViewHolder> {
    public MyCardAdapter() {
        super(R.layout.view_card_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SecondCardBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_money = helper.getView(R.id.tv_money);
        TextView tv_msg = helper.getView(R.id.tv_msg);
        ImageView iv_bg = helper.getView(R.id.iv_bg);
        RelativeLayout rl_item = helper.getView(R.id.rl_item);
        tv_name.setText(item.projectName);
        TextView tv_lab = helper.getView(R.id.tv_lab);
        // punchDeposit is shown as a bare number, with no currency text around it.
        tv_money.setText(item.punchDeposit + "");
        tv_msg.setText(item.title);
        // Statuses 1 to 4 map to labels for joining, waiting, in progress and succeeded. Any other
        // status sets no text, so the label keeps whatever the view already showed.
        switch (item.punchStatus) {
            case 1:
                tv_lab.setText("参与挑战");
                break;
            case 2:
                tv_lab.setText("等待打卡");
                break;
            case 3:
                tv_lab.setText("正在打卡");
                break;
            case 4:
                tv_lab.setText("打卡成功");
                break;
        }
        ImageLoader.getInstance(mContext).loadImageWithContext(mContext, item.backgroundImg,iv_bg,R.color.gray_de);
        // The name's typeface is fetched from FontUtils on every bind, after its text has been
        // set.
        tv_name.setTypeface(FontUtils.getTypeface(mContext));
        // The listener is attached to the whole card layout and captures this bind's item, so a
        // recycled row opens the card it now shows.
        rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, HomeActivity.class)
                        .putExtra("id", item.id));
            }
        });

    }
}
