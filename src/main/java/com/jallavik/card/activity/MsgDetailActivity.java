/*
 * Shows one message's title and content, fetched from index/msgDetail by the id passed in the
 * Intent. loadData makes the first request, and the error view's retry repeats it. A failed
 * request or an unparsable reply switches the loading layout to its error state with a message.
 */
package com.jallavik.card.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.b.a.ToastUtil;
import com.jallavik.card.R;
import com.jallavik.card.base.BaseActivity;
import com.vise.xsnow.cache.SpCache;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;
import com.vise.xsnow.http.request.GetRequest;

import ezy.ui.layout.LoadingLayout;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgDetailActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout ll_back;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.view)
    LoadingLayout view;

    @BindView(R.id.tv_title1)
    TextView tv_title1;

    @BindView(R.id.tv_content)
    TextView tv_content;

    int msgId = 0;

    @Override
    protected void initView() {
        ll_back.setVisibility(View.VISIBLE);
        tv_title.setText("详情");
        // A missing "id" extra yields 0, and that 0 is sent unchanged.
        msgId = getIntent().getIntExtra("id",0);
    }

    @Override
    protected void initData() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        view.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry calls loadDetail directly, because this screen has no refresh layout.
                loadDetail();
            }
        });
    }

    private void loadDetail(){
        GetRequest getRequest = ViseHttp
                .GET("index/msgDetail")
                .addHeader("Token", SpCache.getInstance().get("Token"))
                .addParam("id",msgId+"");
        getRequest.request(new ACallback<String>() {

            @Override
            public void onFail(int errCode, String errMsg) {
                // The error text is both toasted and put on the error view.
                ToastUtil.show(errMsg);
                view.setErrorText(errMsg);
                view.showError();
            }

            @Override
            public void onSuccess(String response) {
                // Content is shown before parsing. If title or content is missing, getString
                // throws and the catch switches to the error state. A reply with a title but no
                // content has already set the title by then.
                view.showContent();
                try {
                    JSONObject object = new JSONObject(response);
                    tv_title1.setText(object.getString("title"));
                    tv_content.setText(object.getString("content"));
                } catch (JSONException e) {
                    view.setErrorText("不是Json格式,转换错误");
                    view.showError();
                    e.printStackTrace();
                }
            }


        });
    }

    @Override
    protected void loadData() {
        loadDetail();
    }

    @Override
    protected void onViewClicked(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_detail);
    }
}
