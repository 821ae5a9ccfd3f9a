/*
 * Adapts the dialog's cancel callback to CallPhoneHandler.trackCancel, using the activity it was
 * created with. Instances are built only through create.
 */
package com.talvenix.xzg.route;

import android.app.Activity;
import android.view.View;

import com.talvenix.xzg.widget.RemindDialog;

final class CancelListener implements RemindDialog.OnCancelListener {

    private final Activity activity;

    private CancelListener(Activity activity) {
        this.activity = activity;
    }

    public static RemindDialog.OnCancelListener create(Activity context) {
        return new CancelListener(context);
    }

    @Override
    public void onCancel(View v) {
        CallPhoneHandler.trackCancel(activity,v);
    }
}
