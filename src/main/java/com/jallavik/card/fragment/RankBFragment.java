/*
 * Shows the type-2 rank list from rank/list in one RecyclerView and reports every finished load
 * with a "RankFragment" MessageEvent on the bus. loadData and refreshData run the same request,
 * and scrollToTop resets the list position, so a parent can trigger reloads and jumps. The
 * callback writes into rankAdapter, so initViews must have created it before a response arrives.
 */
package com.jallavik.card.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.b.a.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallavik.card.R;
import com.jallavik.card.adapter.RankBAdapter;
import com.jallavik.card.base.BaseFragment;
import com.jallavik.card.bean.RankBean;
import com.jallavik.card.event.MessageEvent;
import com.jallavik.card.utils.JsonUtil;
import com.vise.xsnow.cache.SpCache;
import com.vise.xsnow.event.BusManager;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RankBFragment extends BaseFragment {

    @BindView(R.id.rv_data)
    RecyclerView recyclerView;

    RankBAdapter rankAdapter;
    List<RankBean> rankList = new ArrayList<>();

    /**
     * Posts a "RankFragment" MessageEvent after a failure and after a parsed response, so a
     * listener hears back either way, also when parsing throws JSONException.
     */
    private void loadRankList(){
        // typeId "2" separates this list from RankAFragment's type "1".
        // InvitationFragment.loadRankList requests the same type but shows it through
        // InvitationAAdapter instead.
        ViseHttp.GET("rank/list").addParam("typeId","2")
                .addHeader("Token", SpCache.getInstance().get("Token"))
                .request(new ACallback<String>() {
                    @Override
                    public void onFail(int i, String str) {
                        ToastUtil.show(str);
                        BusManager.getBus().post(new MessageEvent("RankFragment"));
                    }

                    @Override
                    public void onSuccess(String str) {
                        try {
                            JSONObject jsonObject = new JSONObject(str);
                            JSONArray array = jsonObject.getJSONArray("list");
                            // getJSONArray throws instead of returning null, so a missing "list"
                            // goes to the catch. There the old rows stay in place and the event is
                            // still posted.
                            if (array!=null) {
                                ArrayList<RankBean> rankBeans = JsonUtil.fromJsonList(array.toString(), RankBean.class);
                                rankAdapter.setNewData(rankBeans);
                            }
                            BusManager.getBus().post(new MessageEvent("RankFragment"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            BusManager.getBus().post(new MessageEvent("RankFragment"));
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank_b;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {
        loadRankList();
    }

    public void scrollToTop(){
        // Jumps to the first row without animation.
        recyclerView.scrollToPosition(0);
    }

    public void refreshData(){
        // Runs the same request as loadData, for callers outside the fragment. Overlapping calls
        // are not guarded, so the response that arrives last decides the rows.
        loadRankList();
    }



    @Override
    protected void initViews(View v) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        rankAdapter =new RankBAdapter();
        // Starts with the empty rankList, and every successful load replaces it with the parsed
        // list.
        rankAdapter.setNewData(rankList);
        rankAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setAdapter(rankAdapter);
    }

    @Override
    protected void onViewClicked(View v) {

    }
}
