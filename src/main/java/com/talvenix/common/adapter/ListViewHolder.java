/*
 * Row helper for CommonListAdapter that caches child lookups by id and can attach one click or
 * long-click listener to a whole row tree.
 */
package com.talvenix.common.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

public class ListViewHolder {
    final View itemView;
    private final SparseArray<View> views = new SparseArray<>();

    public ListViewHolder(View itemView) {
        this.itemView = itemView;
    }

    /**
     * Looks each id up once and reuses the cached view afterwards; Class.cast throws
     * ClassCastException if the view has another type.
     */
    public <V extends View> V findView(int id, Class<V> type) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return type.cast(view);
    }

    /**
     * 条目及其中所有子视图的点击
     */
    public void setAllOnClickListener(View.OnClickListener listener) {
        setClick(itemView, listener);
    }

    /**
     * 条目及其中所有子视图的长按
     */
    public void setAllOnLongClickListener(View.OnLongClickListener listener) {
        setLongClick(itemView, listener);
    }

    /**
     * Walks depth-first over the tree as it is at call time. A row holding a layout with two texts
     * gets the listener on four views, and children added later get none. Setting the listener
     * also makes each view clickable.
     */
    private static void setClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setClick(((ViewGroup) view).getChildAt(i), listener);
            }
        }
    }

    private static void setLongClick(View view, View.OnLongClickListener listener) {
        view.setOnLongClickListener(listener);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setLongClick(((ViewGroup) view).getChildAt(i), listener);
            }
        }
    }
}
