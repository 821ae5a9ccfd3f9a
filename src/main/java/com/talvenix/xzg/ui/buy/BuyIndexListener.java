/*
 * Passes the index chosen in a BottomListDialog unchanged to BuyFragment.switchPayType; no range
 * check is done here.
 */
package com.talvenix.xzg.ui.buy;

import com.talvenix.xzg.helper.BottomListDialog;

final class BuyIndexListener implements BottomListDialog.OnItemSelectListener {
    private final BuyFragment fragment;

    private BuyIndexListener(BuyFragment fragment) {
        this.fragment = fragment;
    }

    public static BottomListDialog.OnItemSelectListener create(BuyFragment fragment) {
        return new BuyIndexListener(fragment);
    }

    @Override
    public void onItemSelected(final int index) {
        fragment.switchPayType(index);
    }
}
