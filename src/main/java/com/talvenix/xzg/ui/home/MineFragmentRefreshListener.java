/*
 * Turns a SwipeRefreshLayout refresh gesture into a call to MineFragment.refreshData. It carries
 * no state beyond the fragment passed to create.
 */
package com.talvenix.xzg.ui.home;

import android.support.v4.widget.SwipeRefreshLayout;

final class MineFragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final MineFragment fragment;

    private MineFragmentRefreshListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(MineFragment fragment) {
        return new MineFragmentRefreshListener(fragment);
    }

    @Override
    public void onRefresh() {
        this.fragment.refreshData();
    }
}
