/*
 * Caches views by id for a row built by CommonAdapter and records which layout the row was
 * inflated from.
 */
package com.talvenix.common.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * CommonAdapter / ListAdapter 的条目视图缓存。复用前 resetViews 隐藏或清空视图，
 * 绑定时经 getView 取到的视图会重新显示，没绑定到的保持隐藏。
 */
public class ViewHolder {
    final View itemView;
    /**
     * CommonAdapter.getView compares this with the wanted layout to choose between reuse and
     * inflating anew.
     */
    final int layoutId;
    private final SparseArray<View> views = new SparseArray<>();

    ViewHolder(View itemView, int layoutId) {
        this.itemView = itemView;
        this.layoutId = layoutId;
    }

    private View find(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public <V extends View> V getView(int id, Class<V> type) {
        View view = find(id);
        view.setVisibility(View.VISIBLE);
        return type.cast(view);
    }

    public void hideView(int id) {
        find(id).setVisibility(View.GONE);
    }

    /**
     * Only TextView (and subclasses such as Button) loses its text and ImageView its drawable;
     * other view types stay as they are, and visibility is not changed.
     */
    public void clearView(int id) {
        View view = find(id);
        if (view instanceof TextView) {
            ((TextView) view).setText("");
        } else if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(null);
        }
    }
}
