/*
 * Dialog submit listener that keeps the activity, service id and operation passed to create. On
 * submit it asks Navigator to open RelevancePeopleInfoActivity with those values. The private
 * constructor makes create the only way to build one, and startGcBuyFlow uses it for its
 * incomplete-profile dialog.
 */
package com.talvenix.xzg.helper;

import android.app.Activity;
import android.view.View;

import com.talvenix.xzg.widget.RemindDialog;

final class OperationRelevanceListener implements RemindDialog.OnSubmitListener {

    private final Activity activity;
    private final String serviceId;
    private final String operation;

    private OperationRelevanceListener(Activity activity, String serviceId, String operation) {
        this.activity = activity;
        this.serviceId = serviceId;
        this.operation = operation;
    }

    public static RemindDialog.OnSubmitListener create(Activity activity, String serviceId, String operation) {
        return new OperationRelevanceListener(activity, serviceId, operation);
    }

    @Override
    public void onSubmit(View v) {
        Navigator.openRelevancePeopleInfoWithOperation(activity, serviceId, operation, v);
    }
}
