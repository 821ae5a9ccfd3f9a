/*
 * Dialog submit listener holding only an activity. On submit it has Navigator open
 * RelevancePeopleInfoActivity with entry code 100, and startServiceFlow uses it for its
 * incomplete-profile dialog.
 */
package com.talvenix.xzg.helper;

import android.app.Activity;
import android.view.View;

import com.talvenix.xzg.widget.RemindDialog;

final class RelevanceInfoListener implements RemindDialog.OnSubmitListener {

    private final Activity activity;


    private RelevanceInfoListener(Activity activity) {
        this.activity = activity;
    }
    public static RemindDialog.OnSubmitListener create(Activity activity) {
        return new RelevanceInfoListener(activity);
    }

    @Override
    public void onSubmit(View v) {
        Navigator.openRelevancePeopleInfo(activity, v);
    }
}
