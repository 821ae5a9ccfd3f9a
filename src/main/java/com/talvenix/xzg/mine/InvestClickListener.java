/*
 * Click listener that forwards taps on the total-invest area to its owning card's onInvestClick,
 * which opens that card's invest detail.
 */
package com.talvenix.xzg.mine;

import android.view.View;

final class InvestClickListener implements View.OnClickListener {
    private final HoldCardView owner;
    private InvestClickListener(HoldCardView owner){this.owner=owner;}
    @Override
    public void onClick(View view) {
        owner.onInvestClick(view);
    }
    public static View.OnClickListener create(HoldCardView owner){
        return new InvestClickListener(owner);
    }
}
