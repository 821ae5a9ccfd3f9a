/*
 * Narrows CommonAdapter so a row's layout comes from its view type: getItemLayout maps a position
 * to getItemType and then to getItemLayoutId, e.g. type 1 at position 4 gives getItemLayoutId(1).
 */
package com.talvenix.common.adapter;

import android.content.Context;

/**
 * ListView 适配器：getItemLayoutId 按 viewType 给布局，bindView 绑定（其余同 CommonAdapter）
 */
public abstract class ListAdapter<T> extends CommonAdapter<T> {

    public ListAdapter(Context context) {
        super(context);
    }

    public abstract int getItemLayoutId(int viewType);

    protected abstract void bindView(int position, ViewHolder viewHolder);

    @Override
    public int getItemLayout(int position) {
        return getItemLayoutId(getItemViewType(position));
    }

    @Override
    protected void convert(int position, ViewHolder holder) {
        bindView(position, holder);
    }
}
