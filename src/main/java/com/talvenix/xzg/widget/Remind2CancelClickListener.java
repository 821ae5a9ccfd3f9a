/*
 * Click listener that forwards a tap to RemindDialog2.onCloseClick, which dismisses the dialog;
 * instances come only from the static create method.
 */
package com.talvenix.xzg.widget;

import android.view.View;

final class Remind2CancelClickListener implements View.OnClickListener {
    private final RemindDialog2 dialog;

    private Remind2CancelClickListener(RemindDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override public void onClick(View view) {
        dialog.onCloseClick(view);
    }

    public static View.OnClickListener create(RemindDialog2 dialog) {
        return new Remind2CancelClickListener(dialog);
    }
}
