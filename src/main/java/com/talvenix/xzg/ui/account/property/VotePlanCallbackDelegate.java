package com.talvenix.xzg.ui.account.property;

import com.talvenix.xzg.helper.BottomListDialog;

/**
 * Passes the chosen index to setWeekDay unchanged; no range check is made here.
 */
final class VotePlanCallbackDelegate implements BottomListDialog.OnItemSelectListener {
    private final VotePlanFragment fragment;

    private VotePlanCallbackDelegate(VotePlanFragment votePlanFragment) {
        this.fragment = votePlanFragment;
    }

    public static BottomListDialog.OnItemSelectListener create(VotePlanFragment votePlanFragment) {
        return new VotePlanCallbackDelegate(votePlanFragment);
    }

    @Override // com.talvenix.xzg.helper.BottomListDialog.OnItemSelectListener
    public void onItemSelected(int i) {
        this.fragment.setWeekDay(i);
    }
}
