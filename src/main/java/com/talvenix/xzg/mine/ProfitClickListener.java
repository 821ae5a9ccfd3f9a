/*
 * Click listener that forwards taps on the total-profit area to its owning card's onProfitClick,
 * which opens that card's profit detail.
 */
package com.talvenix.xzg.mine;

import android.view.View;

final class ProfitClickListener implements View.OnClickListener {
    private final HoldCardView owner;
    private ProfitClickListener(HoldCardView owner){this.owner=owner;}
    @Override
    public void onClick(View view) {
        owner.onProfitClick(view);
    }
    public static View.OnClickListener create(HoldCardView owner){
        return new ProfitClickListener(owner);
    }
}
