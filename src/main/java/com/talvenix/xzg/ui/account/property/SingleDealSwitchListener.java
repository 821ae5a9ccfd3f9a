/*
 * Sends each index CstView reports to SingleDealActivity.reportRateDetail. It mirrors
 * SingleDealSelectListener, which calls reportPicDetail instead, and holds only the activity.
 */
package com.talvenix.xzg.ui.account.property;

import com.talvenix.xzg.widget.CstView;

final class SingleDealSwitchListener implements CstView.OnTouchIndexListener {
    private final SingleDealActivity activity;

    private SingleDealSwitchListener(SingleDealActivity activity) {
        this.activity = activity;
    }

    public static CstView.OnTouchIndexListener create(SingleDealActivity activity) {
        return new SingleDealSwitchListener(activity);
    }

    @Override
    public void onIndexSelected(int index) {
        activity.reportRateDetail(index);
    }
}
