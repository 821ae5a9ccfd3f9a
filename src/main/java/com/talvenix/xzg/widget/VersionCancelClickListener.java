/*
 * Click listener that forwards a tap to NewVersionDialog.onCancelClick, which runs the cancel
 * listener and then dismisses the dialog; instances come only from create.
 */
package com.talvenix.xzg.widget;

import android.view.View;

final class VersionCancelClickListener implements View.OnClickListener {
    private final NewVersionDialog dialog;

    private VersionCancelClickListener(NewVersionDialog dialog) {
        this.dialog = dialog;
    }

    @Override public void onClick(View view) {
        dialog.onCancelClick(view);
    }

    public static View.OnClickListener create(NewVersionDialog dialog) {
        return new VersionCancelClickListener(dialog);
    }
}
