/*
 * Routes the cancel button of a RemindDialog to ExitResultActivity.onBackTracked, passing the view
 * that was pressed.
 */
package com.talvenix.xzg.ui.account.property;

import android.view.View;

import com.talvenix.xzg.widget.RemindDialog;

final class ExitResultCancelListener implements RemindDialog.OnCancelListener {

    private final ExitResultActivity activity;

    private ExitResultCancelListener(ExitResultActivity activity) {
        this.activity = activity;
    }

    /**
     * Because the constructor is private, callers get instances only through this factory, one per
     * activity given.
     */
    public static RemindDialog.OnCancelListener create(ExitResultActivity activity) {
        return new ExitResultCancelListener(activity);
    }

    @Override
    public void onCancel(View v) {
        activity.onBackTracked(v);
    }
}
