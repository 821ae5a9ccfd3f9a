/*
 * Passes the index chosen in a bottom list dialog to VotePlanFragment.setTwiceMonthDay unchanged.
 * No range check is made here, so any index the dialog reports reaches setTwiceMonthDay as is.
 */
package com.talvenix.xzg.ui.account.property;

import com.talvenix.xzg.helper.BottomListDialog;

final class VotePlanTwiceMonthDaySelectListener implements BottomListDialog.OnItemSelectListener {
    private final VotePlanFragment fragment;

    private VotePlanTwiceMonthDaySelectListener(VotePlanFragment votePlanFragment) {
        this.fragment = votePlanFragment;
    }

    public static BottomListDialog.OnItemSelectListener create(VotePlanFragment votePlanFragment) {
        return new VotePlanTwiceMonthDaySelectListener(votePlanFragment);
    }

    @Override // com.talvenix.xzg.helper.BottomListDialog.OnItemSelectListener
    public void onItemSelected(int i) {
        this.fragment.setTwiceMonthDay(i);
    }
}
