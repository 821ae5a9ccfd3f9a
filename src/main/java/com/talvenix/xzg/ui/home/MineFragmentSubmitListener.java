package com.talvenix.xzg.ui.home;

import android.view.View;

import com.talvenix.xzg.widget.RemindDialog;

/**
 * Confirming the remind dialog calls dialCustomerService on the fragment and passes the clicked view
 * through.
 */
final class MineFragmentSubmitListener implements RemindDialog.OnSubmitListener {
    private final MineFragment fragment;

    private MineFragmentSubmitListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    public static RemindDialog.OnSubmitListener create(MineFragment fragment) {
        return new MineFragmentSubmitListener(fragment);
    }

    @Override
    public void onSubmit(View view) {
        this.fragment.dialCustomerService(view);
    }
}
