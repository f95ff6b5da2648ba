package com.jallavik.card.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallavik.card.R;
import com.jallavik.card.bean.ProblemBean;

public class ProblemAdapter extends BaseQuickAdapter<ProblemBean, BaseViewHolder> {
    public ProblemAdapter() {
        super(R.layout.item_problem);
    }

    @Override
    protected void convert(BaseViewHolder holder, final ProblemBean item) {
        TextView tv_name = holder.getView(R.id.tv_name);
        final TextView tv_detail = holder.getView(R.id.tv_detail);
        LinearLayout ll_item = holder.getView(R.id.ll_item);
        final ImageView iv_go = holder.getView(R.id.iv_go);
        // A recycled row may come open from another question, so each bind starts closed.
        iv_go.setRotation(0);
        tv_detail.setVisibility(View.GONE);
        // Toggles the answer and turns the arrow accordingly
        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_detail.getVisibility() == View.GONE) {
                    // The pivot sits at the arrow's centre so the arrow turns in place. 90 degrees
                    // marks an open answer and 0 a closed one.
                    iv_go.setPivotX(iv_go.getWidth() / 2);
                    iv_go.setPivotY(iv_go.getHeight() / 2);
                    iv_go.setRotation(90);
                    tv_detail.setVisibility(View.VISIBLE);
                } else {
                    iv_go.setPivotX(iv_go.getWidth() / 2);
                    iv_go.setPivotY(iv_go.getHeight() / 2);
                    iv_go.setRotation(0);
                    tv_detail.setVisibility(View.GONE);
                }
            }
        });
        // The position + 1 is summed before the string is joined, so position 0 gives "1.Title"
        // and not "01.Title".
        tv_name.setText(holder.getLayoutPosition() + 1 + "." + item.getTitle());
        tv_detail.setText(item.getContent());
    }
}
