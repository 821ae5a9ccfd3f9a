/*
 * Singleton that builds adapters; the overload is chosen by the delegate's static type, so a
 * SingleLayoutListDelegate yields a list adapter and any AbstractRecyclerDelegate a RecyclerView
 * adapter.
 */
package com.talvenix.common.adapter;

import android.content.Context;

/**
 * 由 delegate 创建适配器
 */
public class AdapterFactory {
    private static final AdapterFactory INSTANCE = new AdapterFactory();

    public static AdapterFactory getInstance() {
        return INSTANCE;
    }

    public <T> CommonListAdapter<T> create(Context context, SingleLayoutListDelegate<T> delegate) {
        return new CommonListAdapter<>(context, delegate);
    }

    public <T> CommonRecyclerAdapter<T> create(Context context, AbstractRecyclerDelegate<T> delegate) {
        return new CommonRecyclerAdapter<>(context, delegate);
    }
}
