/*
 * Answers RemindDialog's submit callback by calling MineFragment.dialHotline with the clicked
 * view. The fragment is fixed at create time and never changes afterwards.
 */
package com.talvenix.xzg.ui.home;

import android.view.View;

import com.talvenix.xzg.widget.RemindDialog;

final class MineFragmentDialogSubmitListener implements RemindDialog.OnSubmitListener {
    private final MineFragment fragment;

    private MineFragmentDialogSubmitListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    public static RemindDialog.OnSubmitListener create(MineFragment fragment) {
        return new MineFragmentDialogSubmitListener(fragment);
    }

    @Override
    public void onSubmit(View view) {
        this.fragment.dialHotline(view);
    }
}
