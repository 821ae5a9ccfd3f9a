/*
 * Turns a RiskNoticeHelper password callback into an AIP state query, because next hands the
 * password straight to the presenter's queryAipState. The private constructor leaves create as the
 * only way to build one.
 */
package com.talvenix.xzg.ui.user.settings;

import com.talvenix.xzg.helper.RiskNoticeHelper;
import com.talvenix.xzg.ui.account.property.presenter.AipStateChangePresenterImpl;

final class PropertyNextListener implements RiskNoticeHelper.PasswordCallback {
  private final AipStateChangePresenterImpl presenter;

  private PropertyNextListener(AipStateChangePresenterImpl presenter) {
    this.presenter = presenter;
  }

  @Override
  public void next(String password) {
    presenter.queryAipState(password);
  }

  public static RiskNoticeHelper.PasswordCallback create(AipStateChangePresenterImpl presenter) {
      return new PropertyNextListener(presenter);
  }
}
