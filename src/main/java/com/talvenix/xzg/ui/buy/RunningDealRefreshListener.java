/*
 * Calls RunningDealFragment.refreshData each time the SwipeRefreshLayout reports a refresh
 * gesture. This listener does not clear the refreshing state itself.
 */
package com.talvenix.xzg.ui.buy;

import android.support.v4.widget.SwipeRefreshLayout;

final class RunningDealRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final RunningDealFragment fragment;

  private RunningDealRefreshListener(RunningDealFragment fragment) {
    this.fragment = fragment;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(RunningDealFragment fragment) {
    return new RunningDealRefreshListener(fragment);
  }

  @Override
  public void onRefresh() {
    fragment.refreshData();
  }
}
