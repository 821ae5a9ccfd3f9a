/*
 * Implements RemindDialog's cancel callback by calling MineFragment.trackSupportClick with the
 * view the dialog supplies. The constructor is private, so instances come only from create, bound
 * to one fragment.
 */
package com.talvenix.xzg.ui.home;

import android.view.View;

import com.talvenix.xzg.widget.RemindDialog;

final class MineFragmentCancelListener implements RemindDialog.OnCancelListener {
    private final MineFragment fragment;

    private MineFragmentCancelListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    public static RemindDialog.OnCancelListener create(MineFragment fragment) {
        return new MineFragmentCancelListener(fragment);
    }

    @Override
    public void onCancel(View view) {
        this.fragment.trackSupportClick(view);
    }
}
