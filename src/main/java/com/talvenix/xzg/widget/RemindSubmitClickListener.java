/*
 * Click listener that forwards a tap to RemindDialog.onSubmitClick, which runs the submit listener
 * and then dismisses unless keepOnSubmit is set; built only through create.
 */
package com.talvenix.xzg.widget;

import android.view.View;

final class RemindSubmitClickListener implements View.OnClickListener {
    private final RemindDialog dialog;

    private RemindSubmitClickListener(RemindDialog dialog) {
        this.dialog = dialog;
    }

    @Override public void onClick(View view) {
        dialog.onSubmitClick(view);
    }

    public static View.OnClickListener create(RemindDialog dialog) {
        return new RemindSubmitClickListener(dialog);
    }
}
