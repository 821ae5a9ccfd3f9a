/*
 * CommonRecyclerAdapter asks this for a view type per position, a layout per type and the binding
 * of each item.
 */
package com.talvenix.common.adapter;

/**
 * RecyclerView 条目的布局和绑定
 */
public abstract class AbstractRecyclerDelegate<T> {

    public abstract int getLayoutId(int viewType);

    public abstract void bindViewHolder(RecyclerViewHolder holder, int position, T item);

    public int getItemViewType(int position) {
        return 0;
    }
}
