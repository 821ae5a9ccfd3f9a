/*
 * Adapts the dialog's submit callback to CallPhoneHandler.dialPhone, using the activity it was
 * created with. Instances are built only through create.
 */
package com.talvenix.xzg.route;

import android.app.Activity;
import android.view.View;

import com.talvenix.xzg.widget.RemindDialog;

final class SubmitListener implements RemindDialog.OnSubmitListener {

    private final Activity activity;

    private SubmitListener(Activity activity) {
        this.activity = activity;
    }

    public static RemindDialog.OnSubmitListener create(Activity context) {
        return new SubmitListener(context);
    }

    @Override
    public void onSubmit(View v) {
        CallPhoneHandler.dialPhone(activity,v);
    }
}
