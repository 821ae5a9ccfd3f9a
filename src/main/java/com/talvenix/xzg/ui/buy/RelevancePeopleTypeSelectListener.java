/*
 * Forwards a PeopleTypeDialog selection string to RelevancePeopleInfoActivity.onNoReasonSelected.
 * RelevancePeopleTypeChangeListener shares this listener type but calls onTaxSelected, so the
 * dialog cannot tell the two apart.
 */
package com.talvenix.xzg.ui.buy;

import com.talvenix.xzg.widget.PeopleTypeDialog;

final class RelevancePeopleTypeSelectListener implements PeopleTypeDialog.OnTypeSelectedListener {
  private final RelevancePeopleInfoActivity activity;

  private RelevancePeopleTypeSelectListener(RelevancePeopleInfoActivity activity) {
    this.activity = activity;
  }

  public static PeopleTypeDialog.OnTypeSelectedListener create(RelevancePeopleInfoActivity activity) {
    return new RelevancePeopleTypeSelectListener(activity);
  }

  @Override
  public void onTypeSelected(String type) {
    activity.onNoReasonSelected(type);
  }
}
