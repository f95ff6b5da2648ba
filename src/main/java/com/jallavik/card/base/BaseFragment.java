/*
 * Shared base for fragments. It inflates getLayoutId(), binds the view with ButterKnife, and calls
 * initViews, initData and initListener in that order. loadData is deferred: tryLazyLoad runs it
 * only after the view exists and setUserVisibleHint has reported the fragment visible, and a flag
 * stops that path from running it a second time. A "refreshToken" receiver is registered on the
 * host activity in onAttach and removed in onDestroy. It calls loadData directly and ignores that
 * flag.
 */
package com.jallavik.card.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.vise.xsnow.event.BusManager;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    protected Context context;
    protected Resources resources;
    protected View rootView;

    protected LayoutInflater inflater;

    //注册事件标识
    private boolean isEventRegistered = false;

    /**
     * Registered and unregistered on the host activity rather than on the fragment.
     */
    RefreshReceiver refreshReceiver;
    /**
     * 是否显示对用户
     */
    private boolean isVisibleToUser = false;
    /**
     * Fragment的View加载完毕的标记
     */
    private boolean isViewCreated = false;
    /***Fragment对应的数据是否加载的标记**/
    private boolean isDataLoaded = true;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // context is the host activity; resources and inflater are taken from it so that
        // subclasses can use them before the view exists.
        this.context = activity;
        resources = context.getResources();
        this.inflater = LayoutInflater.from(context);
        // onDestroy checks isRegisterEvent again, so it must return the same value there as here.
        if (isRegisterEvent()) {
            BusManager.getBus().register(this);
        }
        refreshReceiver = new RefreshReceiver();
        // onDestroy runs before the fragment detaches, so getActivity() there still returns this
        // same host to unregister from.
        getActivity().registerReceiver(refreshReceiver, new IntentFilter("refreshToken"));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView =  inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initViews(view);
        initData();
        initListener();

        // View创捷完毕，将以创建View的标记设为true
        isViewCreated = true;
        // Covers the case where visibility arrived first: setUserVisibleHint(true) before the view
        // existed did not load, and this call now does.
        tryLazyLoad();
    }

    protected abstract void initViews(View rootView);

    protected abstract void initListener();

    /*初始化数据*/
    protected abstract void initData();

    protected abstract void loadData();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected abstract int getLayoutId();

    /*是否注册事件*/
    public boolean isRegisterEvent() {
        return isEventRegistered;
    }

    protected <E extends View> void setClickListener(E v) {
        v.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        onViewClicked(v);
    }

    /**
     * 更新Fragment对用户的可见状态
     *
     * @param isVisibleToUser 是否显示
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // 对用户可见时，将isVisibleToUser置为true
        if (isVisibleToUser) {
            this.isVisibleToUser = true;
            // Covers the opposite order: the view already exists and the fragment becomes visible
            // later, so the load happens here.
            tryLazyLoad();
        } else {
            this.isVisibleToUser = false;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    protected abstract void onViewClicked(View view);

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isRegisterEvent()) {
            BusManager.getBus().unregister(this);
        }
        if(null!=refreshReceiver)getActivity().unregisterReceiver(refreshReceiver);
    }

    private class RefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs whether or not the fragment is visible or has loaded already.
            loadData();
        }
    }


    /**
     * 加载数据，只有在Fragment的View创建完毕，并且对用户可见时才加载数据
     */
    private void tryLazyLoad() {
        // isDataLoaded starts true and here means the load is still pending. For example, the
        // first time the view exists while the fragment is visible, loadData runs and the flag
        // becomes false, so later visibility changes do not load again.
        if (isDataLoaded && isVisibleToUser && isViewCreated) {
            loadData();
            isDataLoaded = false;
        }
    }

}
