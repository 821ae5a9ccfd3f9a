/*
 * Adapts ScrollWebView's scroll callback to MainActivity.onScrollChanged. It passes all four int
 * arguments through unchanged and in the same order, and the private constructor means instances
 * come only from create.
 */
package com.talvenix.xzg.ui.home;

import com.talvenix.xzg.widget.ScrollWebView;

final class MainActivityScrollListener implements ScrollWebView.OnScrollChangedListener {
    private final MainActivity activity;

    private MainActivityScrollListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public static ScrollWebView.OnScrollChangedListener create(MainActivity activity) {
        return new MainActivityScrollListener(activity);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        this.activity.onScrollChanged(l, t, oldl, oldt);
    }
}
