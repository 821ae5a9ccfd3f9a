/*
 * Click listener that forwards taps on the market-value text to its owning card's onMainClick,
 * which calls that card's openMainPage.
 */
package com.talvenix.xzg.mine;

import android.view.View;

final class MarketClickListener implements View.OnClickListener {
    private final HoldCardView owner;
    private MarketClickListener(HoldCardView owner){this.owner=owner;}
    @Override
    public void onClick(View view) {
        owner.onMainClick(view);
    }
    public static View.OnClickListener create(HoldCardView owner){
        return new MarketClickListener(owner);
    }
}
