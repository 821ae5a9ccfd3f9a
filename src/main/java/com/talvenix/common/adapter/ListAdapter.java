package com.talvenix.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView 适配器：getItemLayoutId 按 viewType 给布局，bindView 绑定
 */
public abstract class ListAdapter<T> extends BaseAdapter {
    protected final Context context;
    private List<T> data = new ArrayList<>();

    public ListAdapter(Context context) {
        this.context = context;
    }

    public abstract int getItemLayoutId(int viewType);

    protected abstract void bindView(int position, ViewHolder viewHolder);

    /**
     * 条目复用前还原视图
     */
    protected void resetViews(ViewHolder holder, int position) {
    }

    /**
     * 持有传入的列表（不复制）并刷新
     */
    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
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
        int layoutId = getItemLayoutId(getItemViewType(position));
        ViewHolder holder = convertView == null ? null : (ViewHolder) convertView.getTag();
        if (holder == null || holder.layoutId != layoutId) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = new ViewHolder(convertView, layoutId);
            convertView.setTag(holder);
        }
        resetViews(holder, position);
        bindView(position, holder);
        return convertView;
    }
}
