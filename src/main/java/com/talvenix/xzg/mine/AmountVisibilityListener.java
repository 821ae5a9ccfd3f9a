/*
 * Single shared checkbox listener that hands every change of the amount-hiding checkbox to the
 * static HoldCardView handler, which stores the choice and posts an event.
 */
package com.talvenix.xzg.mine;

import android.widget.CompoundButton;

final class AmountVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    private static final AmountVisibilityListener INSTANCE=new AmountVisibilityListener();
    private AmountVisibilityListener(){}
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        HoldCardView.onAmountVisibilityChanged(buttonView,isChecked);
    }
    public static CompoundButton.OnCheckedChangeListener getInstance(){
        return INSTANCE;
    }
}
