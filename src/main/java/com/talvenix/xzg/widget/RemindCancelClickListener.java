/*
 * Click listener that forwards a tap to RemindDialog.onCancelClick, which runs the cancel listener
 * and dismisses unless keepOnCancel is set; built only through create.
 */
package com.talvenix.xzg.widget;

import android.view.View;

final class RemindCancelClickListener implements View.OnClickListener {
    private final RemindDialog dialog;

    private RemindCancelClickListener(RemindDialog dialog) {
        this.dialog = dialog;
    }

    @Override public void onClick(View view) {
        dialog.onCancelClick(view);
    }

    public static View.OnClickListener create(RemindDialog dialog) {
        return new RemindCancelClickListener(dialog);
    }
}
