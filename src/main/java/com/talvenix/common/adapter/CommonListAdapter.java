/*
 * ListView/GridView adapter with one row layout. The first use of each row view inflates the
 * delegate's layoutRes and tags it with a ListViewHolder, and later reuses take the holder back
 * from the tag. Every call hands the holder and item to the delegate to bind.
 */
package com.talvenix.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 单一布局、绑定交给 SingleLayoutListDelegate 的 ListView/GridView 适配器
 */
public class CommonListAdapter<T> extends BaseAdapter {
    private final Context context;
    private final SingleLayoutListDelegate<T> delegate;
    private List<T> items = new ArrayList<>();

    /**
     * Package-private, so code outside the package gets instances from AdapterFactory.
     */
    CommonListAdapter(Context context, SingleLayoutListDelegate<T> delegate) {
        this.context = context;
        this.delegate = delegate;
    }

    /**
     * 持有传入的列表（不复制）并刷新
     */
    public void setItems(List<T> items) {
        this.items = items == null ? new ArrayList<T>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListViewHolder holder;
        // Recycled views carry the ListViewHolder tag set in this branch, which is where this
        // adapter creates its row views.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(delegate.layoutRes, parent, false);
            holder = new ListViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ListViewHolder) convertView.getTag();
        }
        delegate.bindViewHolder(holder, getItem(position));
        return convertView;
    }
}
