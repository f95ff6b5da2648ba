/*
 * Paged list of messages with pull-to-refresh and load-more. The shared page counter decides what
 * loadMsgList asks for and how the reply is applied: page 1 replaces the adapter data and later
 * pages append to it. Failed requests and parse errors roll the counter back. Opening the screen
 * also marks all messages read on the server, and on success it posts a "read" MessageEvent on the
 * bus.
 */
package com.jallavik.card.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.b.a.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallavik.card.R;
import com.jallavik.card.adapter.MsgAdapter;
import com.jallavik.card.base.BaseActivity;
import com.jallavik.card.bean.MsgBean;
import com.jallavik.card.event.MessageEvent;
import com.jallavik.card.utils.JsonUtil;
import com.jallavik.card.view.refresh2.RefreshLayout;
import com.jallavik.card.view.refresh2.SmartRefreshLayout;
import com.jallavik.card.view.refresh2.listener.OnLoadMoreListener;
import com.jallavik.card.view.refresh2.listener.OnRefreshListener;
import com.vise.xsnow.cache.SpCache;
import com.vise.xsnow.event.BusManager;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;
import com.vise.xsnow.http.request.GetRequest;
import com.vise.xsnow.http.request.PostRequest;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MsgListActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout ll_back;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.view)
    LoadingLayout view;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in initView; loadMsgList's callback writes its rows into it.
     */
    MsgAdapter adapter;

    /**
     * Starts the adapter with an empty list, which the first successful page 1 replaces through
     * setNewData.
     */
    List<MsgBean> msgList = new ArrayList<>();


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Page to request next: reset to 1 on refresh, incremented before a load-more request and
     * lowered again when that request fails.
     */
    int page = 1;

    @Override
    protected void initView() {
        ll_back.setVisibility(View.VISIBLE);
        tv_title.setText("消息");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MsgAdapter();
        adapter.setNewData(msgList);

        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {

        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts from page 1, so its reply replaces the list.
                page = 1;
                loadMsgList();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The counter rises before the request, and onFail or a parse error lowers it
                // again. For example, 2 becomes 3 and falls back to 2 after a failure, so the next
                // load-more asks for page 3 again.
                page++;
                loadMsgList();
            }
        });

    }

    @Override
    protected void loadData() {
        loadMsgList();
        // Both requests start together; marking messages read does not wait for the list.
        markAllRead();
    }

    private void markAllRead() {
        PostRequest postRequest = ViseHttp
                .POST("index/editMsgRead")
                .addHeader("Token", SpCache.getInstance().get("Token"));
        postRequest.request(new ACallback<String>() {

            @Override
            public void onFail(int errCode, String errMsg) {

            }

            @Override
            public void onSuccess(String response) {
                // The bus event is posted only after the server accepts the call. A failure is
                // ignored and not retried.
                BusManager.getBus().post(new MessageEvent("read"));
            }


        });
    }

    private void loadMsgList(){
        GetRequest getRequest = ViseHttp
                .GET("index/msgList")
                .addHeader("Token", SpCache.getInstance().get("Token"))
                .addParam("page",page+"");
        getRequest.request(new ACallback<String>() {

            @Override
            public void onFail(int errCode, String errMsg) {
                // One method serves both gestures, so both indicators are finished whichever
                // gesture started the load.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Only a page above 1 is rolled back, so the counter never drops below 1. The
                // error view then covers the list, even when the failed request was a load-more.
                if(page>1) page--;
                ToastUtil.show(errMsg);
                view.setErrorText(errMsg);
                view.showError();
            }

            @Override
            public void onSuccess(String response) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                String url;
                try {
                    JSONObject object = new JSONObject(response);
                    // The optional url becomes the adapter's path prefix; without it, the previous
                    // prefix stays.
                    if(object.has("url")){
                        url = object.getString("url");
                        adapter.setPathPrefix(url);
                    }
                    JSONArray listArray = object.getJSONArray("list");
                    // An empty page 1 shows the empty state. An empty later page keeps the current
                    // rows and toasts that there are no more messages.
                    if(listArray==null||listArray.length()<=0){
                        if(page==1){
                            view.showEmpty();
                        }else{
                            view.showContent();
                            ToastUtil.show("暂无更多消息");
                        }
                        return;
                    }else{
                        // The parsed list gets the same empty handling as the raw array.
                        List<MsgBean> list = JsonUtil.fromJsonList(listArray.toString(),MsgBean.class);
                        if(list==null||list.size()<=0){
                            if(page==1){
                                view.showEmpty();
                            }else{
                                view.showContent();
                                ToastUtil.show("暂无更多消息");
                            }
                            return;
                        }
                        // Page 1 replaces rows and later pages append, so 10 rows plus a second
                        // page of 10 make 20.
                        if(page==1){
                            adapter.setNewData(list);
                        }else{
                            adapter.addData(list);
                        }
                        view.showContent();
                    }
                } catch (JSONException e) {
                    // A missing "list" key ends here too; a failed later page is asked for again.
                    if(page>1) page--;
                    view.setErrorText(e.getMessage()+"");
                    view.showError();
                    e.printStackTrace();
                }
            }


        });
    }

    @Override
    protected void onViewClicked(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_list);
    }
}
