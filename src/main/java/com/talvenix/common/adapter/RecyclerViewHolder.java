/*
 * RecyclerView holder that caches child views by id after the first findViewById and offers click
 * wiring for the row or for one child.
 */
package com.talvenix.common.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public <V extends View> V findView(int id, Class<V> type) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return type.cast(view);
    }

    public void setItemClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }

    /**
     * Goes through findView, so the child is found and cached on first use.
     */
    public void setChildClickListener(int id, View.OnClickListener listener) {
        findView(id, View.class).setOnClickListener(listener);
    }
}
