/*
 * Binds a fixed list position to a click listener: create captures the delegate and position, and
 * each click calls the delegate's onItemClicked with that position and the clicked view.
 */
package com.talvenix.xzg.ui.user.settings;

import android.view.View;

// Forwards a click together with the position it was created for.
final class IndexedClickListener implements View.OnClickListener {

    private final CardManagerActivity.CardDelegate owner;
    private final int position;

    private IndexedClickListener(CardManagerActivity.CardDelegate owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.onItemClicked(position, view);
    }

    public static View.OnClickListener create(CardManagerActivity.CardDelegate owner, int position) {
        return new IndexedClickListener(owner, position);
    }
}
