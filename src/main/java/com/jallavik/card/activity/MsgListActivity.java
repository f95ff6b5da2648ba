package com.jallavik.card.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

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
import com.vise.xsnow.http.ViseHttp;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Paged message list; opening it also marks every message read.
 */
public class MsgListActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout ll_back;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.view)
    LoadingLayout view;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    MsgAdapter adapter;

    /**
     * Starts empty and is handed to the adapter before the first page loads.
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
        adapter.b(msgList);

        adapter.i(1);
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
                page = 1;
                loadMsgList();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                loadMsgList();
            }
        });

    }

    @Override
    protected void loadData() {
        loadMsgList();
        // Runs alongside the list request; the two are not ordered.
        markAllRead();
    }

    private void markAllRead() {
        com.vise.xsnow.http.g.d postRequest = (com.vise.xsnow.http.g.d) ViseHttp
                .b("index/editMsgRead")
                .b("Token", com.vise.xsnow.c.b.a().a("Token"));
        postRequest.a(new com.vise.xsnow.http.c.a<String>() {

            @Override
            public void a(int errCode, String errMsg) {

            }

            @Override
            public void a(String response) {
                // Posted only on success; failures are ignored silently.
                com.vise.xsnow.event.a.a().a(new MessageEvent("read"));
            }


        });
    }

    private void loadMsgList(){
        com.vise.xsnow.http.g.c getRequest = (com.vise.xsnow.http.g.c) ViseHttp
                .a("index/msgList")
                .b("Token", com.vise.xsnow.c.b.a().a("Token"))
                .a("page",page+"");
        getRequest.a(new com.vise.xsnow.http.c.a<String>() {

            @Override
            public void a(int errCode, String errMsg) {
                // Both indicators are finished because one callback serves refresh and load-more
                // alike.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if(page>1) page--;
                com.b.a.b.a(errMsg);
                view.b(errMsg);
                view.c();
            }

            @Override
            public void a(String response) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                String url;
                try {
                    JSONObject object = new JSONObject(response);
                    // "url" is optional; without it the adapter keeps its earlier path prefix.
                    if(object.has("url")){
                        url = object.getString("url");
                        adapter.setPathPrefix(url);
                    }
                    JSONArray listArray = object.getJSONArray("list");
                    // Empty page 1 and an empty later page take different branches; on a later
                    // page the loaded items are left untouched.
                    if(listArray==null||listArray.length()<=0){
                        if(page==1){
                            view.b();
                        }else{
                            view.d();
                            com.b.a.b.a("暂无更多消息");
                        }
                        return;
                    }else{
                        // The same empty handling applies if the array parses to a null or empty
                        // list.
                        List<MsgBean> list = JsonUtil.fromJsonList(listArray.toString(),MsgBean.class);
                        if(list==null||list.size()<=0){
                            if(page==1){
                                view.b();
                            }else{
                                view.d();
                                com.b.a.b.a("暂无更多消息");
                            }
                            return;
                        }
                        // The page number decides which adapter call receives the list; page 1
                        // follows a refresh or the first load.
                        if(page==1){
                            adapter.b(list);
                        }else{
                            adapter.a(list);
                        }
                        view.d();
                    }
                } catch (JSONException e) {
                    // A missing "list" key ends here too; a failed later page is asked for again.
                    if(page>1) page--;
                    view.b(e.getMessage()+"");
                    view.c();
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
