/*
 * Base ListView adapter that owns the item list and reuses row views by layout id. getView asks
 * getItemLayout for the row's layout and reuses the recycled view only when its ViewHolder was
 * made for that same layout. It then runs resetViews and convert in that order. Subclasses supply
 * layout and binding, and setData replaces or appends the list.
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
 * 多种条目布局的 ListView 适配器：getItemType 决定类型，getItemLayout 决定布局
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected final Context context;
    private List<T> data = new ArrayList<>();

    public CommonAdapter(Context context) {
        this.context = context;
    }

    public int getTypeCount() {
        return 1;
    }

    public int getItemType(int position) {
        return 0;
    }

    public abstract int getItemLayout(int position);

    protected abstract void convert(int position, ViewHolder holder);

    /**
     * 条目复用前还原视图
     */
    protected void resetViews(ViewHolder holder, int position) {
    }

    /**
     * 持有传入的列表（不复制）并刷新
     */
    public void setData(List<T> data) {
        // A null list becomes a fresh empty one, so getCount and getItem never see null.
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    /**
     * page 为 0 时替换数据，否则追加到末尾
     */
    public void setData(List<T> data, int page) {
        // Example: page 0 replaces the data; page 2 with three items appends them to the current
        // list, which is the caller's list from the last setData, so that list grows too.
        if (page == 0) {
            setData(data);
        } else {
            if (data != null) {
                this.data.addAll(data);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getViewTypeCount() {
        return getTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(position);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int layoutId = getItemLayout(position);
        ViewHolder holder = convertView == null ? null : (ViewHolder) convertView.getTag();
        // Rebuild when the recycled row was inflated for another layout, e.g. a header row offered
        // for a normal row; otherwise convert would look up ids in the wrong layout.
        if (holder == null || holder.layoutId != layoutId) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = new ViewHolder(convertView, layoutId);
            convertView.setTag(holder);
        }
        resetViews(holder, position);
        convert(position, holder);
        return convertView;
    }
}
