/*
 * Connects a SwipeRefreshLayout pull-to-refresh gesture to SingleDealActivity.reloadData; nothing
 * else runs and no analytics join point is made.
 */
package com.talvenix.xzg.ui.account.property;

import android.support.v4.widget.SwipeRefreshLayout;

final class SingleDealRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final SingleDealActivity activity;

    private SingleDealRefreshListener(SingleDealActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns a new listener on each call.
     */
    public static SwipeRefreshLayout.OnRefreshListener create(SingleDealActivity activity) {
        return new SingleDealRefreshListener(activity);
    }

    @Override
    public void onRefresh() {
        activity.reloadData();
    }
}
