package com.talvenix.xzg.mine;

import android.widget.CompoundButton;

/**
 * Stateless singleton shared by all cards. It passes every check change, whether from the user or
 * from code, to HoldCardView's static handler.
 */
final class AmountVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    private static final AmountVisibilityListener INSTANCE=new AmountVisibilityListener();
    private AmountVisibilityListener(){}
    @Override
    public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
        HoldCardView.onAmountVisibilityChanged(arg0,arg1);
    }
    public static CompoundButton.OnCheckedChangeListener getInstance(){
        return INSTANCE;
    }
}
