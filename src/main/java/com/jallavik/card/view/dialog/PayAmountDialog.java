/*
 * Lets the user pick one payment amount from a comma-separated string and then opens PayActivity
 * with that amount and a project id. The constructor splits the string into amountList, inflates
 * one row per entry into ll_data and highlights the first row. A tap on a row moves the highlight
 * and updates the shared amount field. The confirm handler reads amount and projectId only at
 * click time, so setProjectId can be called any time before the user confirms; otherwise the id
 * stays 0.
 */
package com.jallavik.card.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.logger.Logger;
import com.jallavik.card.R;
import com.jallavik.card.activity.PayActivity;
import com.jallavik.card.app.MyApplication;
import com.jallavik.card.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付金额对话框
 */

public class PayAmountDialog extends Dialog {

    /**
     * The amount sent on confirm. It starts as "1" and stays that way when amountTemp is null,
     * because no rows are built then.
     */
    String amount;
    /**
     * Read only inside the confirm click, so a later setProjectId still takes effect; defaults to
     * 0.
     */
    int projectId=0;
    public PayAmountDialog(final Context context, String amountTemp) {
        super(context, R.style.alert_dialog);
        setContentView(R.layout.dialog_home);
        final   LinearLayout linearLayout=findViewById(R.id.ll_data);
        final List<String> amountList=new ArrayList<>();
        final TextView tv_cancel=findViewById(R.id.tv_cancel);
        final TextView tv_sure=findViewById(R.id.tv_sure);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        amount="1";
        if(amountTemp!=null){
            // Example: "10,20,50" gives rows for 10, 20 and 50, and a string without a comma gives
            // one row. split drops trailing empty entries, so "10,20," gives two rows, but ",10"
            // keeps an empty first entry. An empty amountTemp gives one row with an empty amount,
            // which confirm refuses.
            if(amountTemp.contains(",")){
                String[] arr= amountTemp.split(",");
                for(String item:arr){
                    amountList.add(item);
                }

            }else{
                amountList.add(amountTemp);
            }
            // The first entry is preselected to match the highlighted first row.
            amount=amountList.get(0);
            // Empties ll_data so that its children are exactly the rows built below, which the tap
            // handler walks one by one.
            if(linearLayout.getChildCount()>0){
                linearLayout.removeAllViews();
            }

            for(int i=0;i<amountList.size();i++){
                final   View view= getLayoutInflater().inflate(R.layout.item_money,null);
                final TextView textView=view.findViewById(R.id.tv_money);
                textView.setText("支付"+amountList.get(i)+"元参与挑战");
                if(i==0){
                    textView.setBackgroundResource(R.drawable.home_select_shape);
                    textView.setTextColor(context.getResources().getColor(R.color.white));
                }else{
                    textView.setBackgroundResource(R.drawable.home_shape);
                    textView.setTextColor(context.getResources().getColor(R.color.black_text_color));
                }
                // A final copy of i for the listener, so each row sets the amount for its own
                // index.
                final int finalI = i;
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every row is reset to the unselected look before the tapped one is
                        // highlighted, so exactly one row looks selected.
                        int childCount=  linearLayout.getChildCount();
                        for(int j=0;j<childCount;j++){
                            TextView tvTemp=  (TextView)linearLayout.getChildAt(j);
                            tvTemp.setBackgroundResource(R.drawable.home_shape);
                            tvTemp.setTextColor(context.getResources().getColor(R.color.black_text_color));
                        }
                        amount=amountList.get(finalI);
                        textView.setBackgroundResource(R.drawable.home_select_shape);
                        textView.setTextColor(context.getResources().getColor(R.color.white));
                    }
                });
                LinearLayout.LayoutParams statusLayoutParmas=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                // A 10 dp top gap above each row, converted to pixels.
                statusLayoutParmas.setMargins(0, DensityUtils.dp2px(10.0F),0,0);
                linearLayout.addView(view,statusLayoutParmas);

            }
        }
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty amount does not start payment; the dialog stays open and only a
                // log line is written.
                if(amount!=null&&!amount.equals("")){
                    Intent intent=new Intent(context, PayActivity.class);
                    intent.putExtra("amount",amount);
                    intent.putExtra("projectId",projectId);
                    context.startActivity(intent);
                    dismiss();
                }else{
                    Logger.log("没有金额");
                }

            }
        });
        setDialogWidth(MyApplication.getInstance());
    }

public void setProjectId(int projectId){
        this.projectId=projectId;
}

    /**
     * 设置dialog界面
     */
    private void setDialogWidth(Context context) {
        LinearLayout lLayout_bg = (LinearLayout) findViewById(R.id.lLayout_bg);
        Display display = ( (WindowManager) context.getSystemService( Context.WINDOW_SERVICE ) ).getDefaultDisplay();
        // Cancelable and closed by an outside tap, so the user can leave without paying.
        setCancelable(true);

        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT));
        setCanceledOnTouchOutside(true);
    }
}
