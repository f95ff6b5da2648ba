/*
 * Shows a titled list of HomeDkBean items in a dialog. The constructor inflates the layout,
 * attaches a CardDetailAdapter to the RecyclerView, wires the close icon to dismiss, and sizes the
 * panel. Callers then pass a title and a list through updateContent, which fills the views the
 * constructor found.
 */
package com.jallavik.card.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallavik.card.R;
import com.jallavik.card.adapter.CardDetailAdapter;
import com.jallavik.card.app.MyApplication;
import com.jallavik.card.bean.HomeDkBean;

import java.util.List;

/**
 * 卡片详情
 */
public class CardDetailDialog extends Dialog {

    RecyclerView recyclerView;
    /**
     * Created once in the constructor and kept, so updateContent passes new data to this adapter
     * instead of building another.
     */
    CardDetailAdapter adapter;
    TextView titleView;

    public CardDetailDialog(Context context) {
        super(context, R.style.alert_dialog);
        setContentView(R.layout.dialog_home_dk);
        ImageView iv_guanbi = findViewById(R.id.iv_guanbi);
        recyclerView = findViewById(R.id.recyclerView);
        titleView = findViewById(R.id.tv_title);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CardDetailAdapter();
        recyclerView.setAdapter(adapter);
        iv_guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        iv_guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The width is measured from the application context's display, not from the dialog's own
        // context.
        setDialogWidth(MyApplication.getInstance());
    }

    /**
     * 设置dialog界面
     */
    private void setDialogWidth(Context context) {
        LinearLayout llBg = findViewById(R.id.lLayout_bg);
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        // The panel width is 80% of the display width, truncated to an int. For example, a
        // 1080-pixel display gives 864; the height wraps its content. Cancelable, so the back key
        // also closes this dialog.
        llBg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT));
        setCancelable(true);
    }

    public void updateContent(String title, List<HomeDkBean> userList) {
        titleView.setText(title);
        // A null list leaves the adapter's earlier data as it was, and only the title changes.
        if (userList != null) {
            adapter.setNewData(userList);
        }
    }
}
