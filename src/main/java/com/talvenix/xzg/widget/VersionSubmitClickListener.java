/*
 * Click listener that forwards a tap to NewVersionDialog.onSubmitClick, which dismisses the dialog
 * and then runs the submit listener; instances come only from create.
 */
package com.talvenix.xzg.widget;

import android.view.View;

final class VersionSubmitClickListener implements View.OnClickListener {
    private final NewVersionDialog dialog;

    private VersionSubmitClickListener(NewVersionDialog dialog) {
        this.dialog = dialog;
    }

    @Override public void onClick(View view) {
        dialog.onSubmitClick(view);
    }

    public static View.OnClickListener create(NewVersionDialog dialog) {
        return new VersionSubmitClickListener(dialog);
    }
}
