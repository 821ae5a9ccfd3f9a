package com.talvenix.xzg.ui.buy;

import android.view.View;

import com.talvenix.xzg.widget.RemindDialog;

/**
 * Dialog submit goes to BuyFragment.onTransferPayClick. BuyFragmentSubmitAltListener has the same
 * type but calls onKnowClick.
 */
final class BuyFragmentSubmitListener implements RemindDialog.OnSubmitListener {
  private final BuyFragment fragment;

  private BuyFragmentSubmitListener(BuyFragment fragment) {
    this.fragment = fragment;
  }

  public static RemindDialog.OnSubmitListener create(BuyFragment fragment) {
    return new BuyFragmentSubmitListener(fragment);
  }

  @Override
  public void onSubmit(View view) {
    fragment.onTransferPayClick(view);
  }
}
