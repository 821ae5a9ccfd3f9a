package com.talvenix.xzg.ui.buy;

import android.view.View;

import com.talvenix.xzg.widget.RemindDialog;

/**
 * Same callback type as BuyFragmentSubmitListener, but submit goes to onKnowClick, so
 * registering the wrong one swaps the handlers.
 */
final class BuyFragmentSubmitAltListener implements RemindDialog.OnSubmitListener {
  private final BuyFragment fragment;

  private BuyFragmentSubmitAltListener(BuyFragment fragment) {
    this.fragment = fragment;
  }

  public static RemindDialog.OnSubmitListener create(BuyFragment fragment) {
    return new BuyFragmentSubmitAltListener(fragment);
  }

  @Override
  public void onSubmit(View view) {
    fragment.onKnowClick(view);
  }
}
