/*
 * Adapter between the support-library refresh callback and MainFragment. It keeps no state besides
 * the fragment passed to create.
 */
package com.talvenix.xzg.ui.account.property;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * The pull-to-refresh gesture on the SwipeRefreshLayout calls the fragment's reloadData.
 */
final class MainFragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final MainFragment fragment;

    private MainFragmentRefreshListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The constructor is private, so this factory is the only entry point, and each listener it
     * returns belongs to one fragment.
     */
    public static SwipeRefreshLayout.OnRefreshListener create(MainFragment fragment) {
        return new MainFragmentRefreshListener(fragment);
    }

    @Override
    public void onRefresh() {
        fragment.reloadData();
    }
}
