/*
 * Hands the index picked in a BottomListDialog to RelevancePeopleInfoActivity.selectPeopleType
 * unchanged. Nothing here checks the range, so the activity receives whatever index the dialog
 * reports.
 */
package com.talvenix.xzg.ui.buy;

import com.talvenix.xzg.helper.BottomListDialog;

final class RelevancePeopleInfoIndexListener implements BottomListDialog.OnItemSelectListener {
  private final RelevancePeopleInfoActivity activity;

  private RelevancePeopleInfoIndexListener(RelevancePeopleInfoActivity activity) {
    this.activity = activity;
  }

  public static BottomListDialog.OnItemSelectListener create(RelevancePeopleInfoActivity activity) {
    return new RelevancePeopleInfoIndexListener(activity);
  }

  @Override
  public void onItemSelected(int index) {
    activity.selectPeopleType(index);
  }
}
