/*
 * Forwards a PeopleTypeDialog selection string to RelevancePeopleInfoActivity.onTaxSelected.
 * RelevancePeopleTypeSelectListener has the same listener type but calls onNoReasonSelected
 * instead, so registering the wrong one swaps the handlers.
 */
package com.talvenix.xzg.ui.buy;

import com.talvenix.xzg.widget.PeopleTypeDialog;

final class RelevancePeopleTypeChangeListener implements PeopleTypeDialog.OnTypeSelectedListener {
  private final RelevancePeopleInfoActivity activity;

  private RelevancePeopleTypeChangeListener(RelevancePeopleInfoActivity activity) {
    this.activity = activity;
  }

  public static PeopleTypeDialog.OnTypeSelectedListener create(RelevancePeopleInfoActivity activity) {
    return new RelevancePeopleTypeChangeListener(activity);
  }

  @Override
  public void onTypeSelected(String type) {
    activity.onTaxSelected(type);
  }
}
