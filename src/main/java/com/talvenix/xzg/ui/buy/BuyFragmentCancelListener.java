/*
 * Forwards a RemindDialog cancel to BuyFragment.onGoOnBuyClick and passes the clicked view on
 * unchanged. Instances come only from create, and the fragment stays referenced while the dialog
 * holds the listener.
 */
package com.talvenix.xzg.ui.buy;

import android.view.View;

import com.talvenix.xzg.widget.RemindDialog;

final class BuyFragmentCancelListener implements RemindDialog.OnCancelListener {
  private final BuyFragment fragment;

  private BuyFragmentCancelListener(BuyFragment fragment) {
    this.fragment = fragment;
  }

  public static RemindDialog.OnCancelListener create(BuyFragment fragment) {
    return new BuyFragmentCancelListener(fragment);
  }

  @Override
  public void onCancel(View view) {
    fragment.onGoOnBuyClick(view);
  }
}
