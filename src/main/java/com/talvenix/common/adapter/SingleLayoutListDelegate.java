/*
 * Fixes one row layout, which CommonListAdapter reads when inflating, and binds each item to a
 * ListViewHolder.
 */
package com.talvenix.common.adapter;

/**
 * 只有一种布局的 ListView 条目
 */
public abstract class SingleLayoutListDelegate<T> {
    final int layoutRes;

    public SingleLayoutListDelegate(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public abstract void bindViewHolder(ListViewHolder holder, T item);
}
