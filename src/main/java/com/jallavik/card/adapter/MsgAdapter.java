/*
 * Binds messages with an icon chosen by type, a title, content and a date, and opens
 * WebViewActivity when a typeId 2 message is tapped. The page path is pathPrefix plus the message
 * id. pathPrefix is read when the row is tapped, so a later setPathPrefix call also changes the
 * target for rows already on screen.
 */
package com.jallavik.card.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallavik.card.R;
import com.jallavik.card.activity.WebViewActivity;
import com.jallavik.card.bean.MsgBean;
import com.jallavik.card.utils.DateFormatUtil;

public class MsgAdapter extends BaseQuickAdapter<MsgBean, BaseViewHolder> {

    /**
     * Stays empty until setPathPrefix is called, so until then the path is just the id.
     */
    private String pathPrefix="";

    public MsgAdapter() {
        super(R.layout.item_msg);
    }

    @Override
    protected void convert(BaseViewHolder holder, final MsgBean item) {
        ImageView iv_img = holder.getView(R.id.iv_img);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_content = holder.getView(R.id.tv_content);
        LinearLayout ll_item = holder.getView(R.id.ll_item);
        TextView tv_time = holder.getView(R.id.tv_time);
        // typeId 1 gets the notify image as its background, and every other type gets the msg
        // image.
        iv_img.setBackgroundResource(item.typeId == 1 ? R.mipmap.notify : R.mipmap.msg);
        tv_title.setText(item.title);
        tv_content.setText(item.content);
        tv_time.setText(DateFormatUtil.formatMillis(""+item.createTime*1000,"yyyy-MM-dd"));
        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on any type but 2 do nothing. For example, prefix "p/" and id 7 send the
                // path "p/7".
                if (item.typeId==2){
                    Intent intent=new Intent(mContext,WebViewActivity.class);
                    intent.putExtra("path",pathPrefix+item.id);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    public void setPathPrefix(String pathPrefix) {
        this.pathPrefix = pathPrefix;
    }
}
