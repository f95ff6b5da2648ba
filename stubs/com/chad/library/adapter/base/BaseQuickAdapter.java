// Stand-in for BaseRecyclerViewAdapterHelper's adapter (com.chad.library.adapter.base.BaseQuickAdapter),
// written from this app's callers: a RecyclerView adapter that inflates the item layout and hands
// each item to convert.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /** Item appearance of openLoadAnimation(int): items fade in the first time they are shown. */
    public static final int ALPHAIN = 1;

    protected Context mContext;
    protected List<T> mData;
    private final int layoutResId;
    private int animationType;
    private int lastAnimatedPosition = -1;

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    /** The layout items of viewType are inflated from. */
    protected int getLayoutId(int viewType) {
        return layoutResId;
    }

    /** Replaces the data. */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        lastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    /** Adds data at the end. */
    public void addData(List<T> data) {
        int start = mData.size();
        mData.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    /** Sets how items appear the first time they are shown (ALPHAIN). */
    public void openLoadAnimation(int animationType) {
        this.animationType = animationType;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        convert(holder, mData.get(position));
        if (animationType == ALPHAIN && position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            holder.itemView.setAlpha(0f);
            holder.itemView.animate().alpha(1f).setDuration(300).start();
        }
    }
}
