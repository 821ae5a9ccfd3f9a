/*
 * Click listener that forwards a tap to RemindDialog2.onSubmitClick, which dismisses the dialog
 * before calling its listener; instances come only from create.
 */
package com.talvenix.xzg.widget;

import android.view.View;

final class Remind2SubmitClickListener implements View.OnClickListener {
    private final RemindDialog2 dialog;

    private Remind2SubmitClickListener(RemindDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override public void onClick(View view) {
        dialog.onSubmitClick(view);
    }

    public static View.OnClickListener create(RemindDialog2 dialog) {
        return new Remind2SubmitClickListener(dialog);
    }
}
