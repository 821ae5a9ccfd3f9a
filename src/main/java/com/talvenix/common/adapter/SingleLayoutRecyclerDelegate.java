/*
 * Returns the same layout for every view type, so with the default type 0 all rows share one
 * layout.
 */
package com.talvenix.common.adapter;

/**
 * 只有一种布局的 RecyclerView 条目
 */
public abstract class SingleLayoutRecyclerDelegate<T> extends AbstractRecyclerDelegate<T> {
    private final int layoutRes;

    public SingleLayoutRecyclerDelegate(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    @Override
    public int getLayoutId(int viewType) {
        return layoutRes;
    }
}
