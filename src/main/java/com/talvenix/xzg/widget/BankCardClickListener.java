/*
 * Turns a click on one bank card row into a call on its ItemDelegate: create binds the delegate to
 * a fixed position, and onClick passes that position and the clicked view on.
 */
package com.talvenix.xzg.widget;

import android.view.View;

final class BankCardClickListener implements View.OnClickListener {
    private final int position;
    private final BankCardDialog.ItemDelegate owner;

    private BankCardClickListener(BankCardDialog.ItemDelegate owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.owner.onItemClicked(this.position, view);
    }

    public static View.OnClickListener create(BankCardDialog.ItemDelegate owner, int position) {
        return new BankCardClickListener(owner, position);
    }
}
