/*
 * Pages a ViewPager through SecondCardBean cards. For each position, instantiateItem inflates
 * view_card_item, binds its fields through a ButterKnife ViewHolder, and fills them in bindItem.
 * The inflated view itself serves as the page key, so isViewFromObject compares by identity and
 * destroyItem removes that view. A tap on a card opens HomeActivity with the card's id.
 */
package com.jallavik.card.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallavik.card.R;
import com.jallavik.card.activity.HomeActivity;
import com.jallavik.card.bean.SecondCardBean;
import com.jallavik.card.utils.FontUtils;
import com.jallavik.card.utils.ImageLoader;

import java.util.List;

public class WelfareAdapter extends PagerAdapter {

    private List<SecondCardBean> items;
    private Context context;

    public WelfareAdapter(Context context, List<SecondCardBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * The position argument is not read; each card's content comes only from the bean.
     */
    private void bindItem(final ViewHolder holder,final SecondCardBean bean, Integer position) {
        holder.tv_name.setText(bean.projectName);
        holder.tv_money.setText(bean.punchDeposit+"");
        holder.tv_msg.setText(bean.title);
        // Status 1 to 4 each map to a label, and any other value leaves the label text as it was
        // inflated.
        switch (bean.punchStatus){
            case 3:
                holder.tv_lab.setText("正在打卡");
                break;
            case 1:
                holder.tv_lab.setText("参与挑战");
                break;
            case 4:
                holder.tv_lab.setText("打卡成功");
                break;
            case 2:
                holder.tv_lab.setText("等待打卡");
                break;
        }
        ImageLoader.getInstance(context).loadImageWithContext(context, bean.backgroundImg,holder.iv_img,R.color.gray_de);
        holder.tv_name.setTypeface(FontUtils.getTypeface(context));
        // The listener captures the final bean, so each page sends the id of its own card as the
        // "id" extra.
        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context,HomeActivity.class).putExtra("id",bean.id));
            }
        });
    }

    /**
     * POSITION_NONE makes the ViewPager destroy and rebuild every page on notifyDataSetChanged, so
     * changed beans are bound again.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.iv_bg)
        ImageView iv_img;
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.tv_msg)
        TextView tv_msg;
        @BindView(R.id.tv_lab)
        TextView tv_lab;
        @BindView(R.id.rl_item)
        RelativeLayout rl_item;
        /**
         * The holder is stored as the view's tag so it can be read back from the page view.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final SecondCardBean bean = items.get(position);
        // Inflating with a null parent is fine here because the view gets explicit layout params
        // when added below.
        View v = LayoutInflater.from(context).inflate(R.layout.view_card_item, null);
        WelfareAdapter.ViewHolder holder = new WelfareAdapter.ViewHolder(v);
        bindItem(holder, bean, position);
        // -1 is MATCH_PARENT, so the card fills the container in both directions; index -1 appends
        // it.
        container.addView(v, -1, -1);
        return v;
    }

    @Override
    public void setPrimaryItem(View container, int position, Object object) {

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
