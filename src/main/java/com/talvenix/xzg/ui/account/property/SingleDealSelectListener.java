/*
 * Registered on a CstView through create, it keeps only the SingleDealActivity reference and adds
 * no tracking or checks of its own.
 */
package com.talvenix.xzg.ui.account.property;

import com.talvenix.xzg.widget.CstView;

/**
 * An index selected on the CstView is passed to SingleDealActivity.reportPicDetail unchanged.
 */
final class SingleDealSelectListener implements CstView.OnTouchIndexListener {
    private final SingleDealActivity activity;

    private SingleDealSelectListener(SingleDealActivity activity) {
        this.activity = activity;
    }

    public static CstView.OnTouchIndexListener create(SingleDealActivity activity) {
        return new SingleDealSelectListener(activity);
    }

    @Override
    public void onIndexSelected(int index) {
        // No range check happens here; the activity gets whatever index CstView reports.
        activity.reportPicDetail(index);
    }
}
