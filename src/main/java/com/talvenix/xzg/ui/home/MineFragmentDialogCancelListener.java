/*
 * Answers RemindDialog's cancel callback by calling MineFragment.trackHotlineClick with the view
 * passed in. Each create call returns a new instance, bound to the fragment it was given.
 */
package com.talvenix.xzg.ui.home;

import android.view.View;

import com.talvenix.xzg.widget.RemindDialog;

final class MineFragmentDialogCancelListener implements RemindDialog.OnCancelListener {
    private final MineFragment fragment;

    private MineFragmentDialogCancelListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    public static RemindDialog.OnCancelListener create(MineFragment fragment) {
        return new MineFragmentDialogCancelListener(fragment);
    }

    @Override
    public void onCancel(View view) {
        this.fragment.trackHotlineClick(view);
    }
}
