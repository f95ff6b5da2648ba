/*
 * Shows the user's invitation records in one list. initViews attaches an InvitationBAdapter over
 * an empty list, and loadData fetches my/inviteRecord with the cached Token header, then replaces
 * the adapter data with the parsed records. After a parsed response it posts an
 * "InvitationFragment" MessageEvent on the bus, and InvitationFragment.refresh answers that by
 * finishing its pull-to-refresh. A failed request or a JSONException posts nothing. The callback
 * writes into adapter, so initViews must have run before a response arrives.
 */
package com.jallavik.card.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallavik.card.R;
import com.jallavik.card.adapter.InvitationBAdapter;
import com.jallavik.card.base.BaseFragment;
import com.jallavik.card.bean.InvitationBean;
import com.jallavik.card.event.MessageEvent;
import com.jallavik.card.utils.JsonUtil;
import com.vise.xsnow.cache.SpCache;
import com.vise.xsnow.event.BusManager;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InvitationBFragment extends BaseFragment {

    @BindView(R.id.rv_data)
    RecyclerView recyclerView;

    InvitationBAdapter adapter;
    List<InvitationBean> inviteList = new ArrayList<>();

    /**
     * Sends no page parameter, unlike InvitationFragment.loadInviteRecords, so whatever the server
     * returns for that request replaces the whole list.
     */
    private void tryLazyLoad(){
        ViseHttp.GET("my/inviteRecord").addHeader("Token", SpCache.getInstance().get("Token"))
                .request(new ACallback<String>() {
                    // Failures are dropped silently: there is no toast and no bus event.
                    @Override
                    public void onFail(int i, String str) {

                    }

                    @Override
                    public void onSuccess(String str) {
                        try {
                            JSONObject jsonObject = new JSONObject(str);
                            // getJSONArray throws JSONException when "list" is missing, and then
                            // both setNewData and the event post are skipped.
                            ArrayList<InvitationBean> list = JsonUtil.fromJsonList(jsonObject.getJSONArray("list").toString(),
                                    InvitationBean.class);
                            adapter.setNewData(list);
                            BusManager.getBus().post(new MessageEvent("InvitationFragment"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain an rv_data RecyclerView, since recyclerView is bound from that
        // id.
        return R.layout.fragment_invitation_a;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {
        tryLazyLoad();
    }

    @Override
    protected void initViews(View v) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new InvitationBAdapter();
        adapter.setNewData(inviteList);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onViewClicked(View v) {

    }

}
