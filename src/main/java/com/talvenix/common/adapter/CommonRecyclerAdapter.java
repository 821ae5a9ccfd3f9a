/*
 * RecyclerView adapter that hands item handling to an AbstractRecyclerDelegate. RecyclerView asks
 * getItemViewType, inflates the layout the delegate returns for that type in onCreateViewHolder,
 * and onBindViewHolder passes the holder, position and item back to the delegate.
 */
package com.talvenix.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 布局和绑定交给 AbstractRecyclerDelegate 的 RecyclerView 适配器
 */
public class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    private final Context context;
    private final AbstractRecyclerDelegate<T> delegate;
    private List<T> items = new ArrayList<>();

    /**
     * Package-private; AdapterFactory creates instances.
     */
    CommonRecyclerAdapter(Context context, AbstractRecyclerDelegate<T> delegate) {
        this.context = context;
        this.delegate = delegate;
    }

    /**
     * 持有传入的列表（不复制）并刷新
     */
    public void setItems(List<T> items) {
        // Every change redraws all rows, since notifyDataSetChanged carries no item positions.
        this.items = items == null ? new ArrayList<T>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return delegate.getItemViewType(position);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(LayoutInflater.from(context).inflate(delegate.getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        delegate.bindViewHolder(holder, position, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
