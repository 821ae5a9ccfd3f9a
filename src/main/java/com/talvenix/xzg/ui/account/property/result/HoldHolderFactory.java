package com.talvenix.xzg.ui.account.property.result;

import android.view.View;

public class HoldHolderFactory {

    /**
     * viewType is not consulted, so every type gets a HoldAmountHolder.
     */
    public static HoldAmountView create(int viewType, View itemView) {
        return new HoldAmountHolder(itemView);
    }
}
