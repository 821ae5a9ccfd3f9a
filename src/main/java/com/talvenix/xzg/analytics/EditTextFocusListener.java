/*
 * Forwards each focus change of one EditText, together with the Activity it was built with, to
 * TrackingEvents.reportFocusChange, which times the focus and reports it;
 * TrackingEvents.attachFocusListener creates it through the static factory.
 */
package com.talvenix.xzg.analytics;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

final class EditTextFocusListener implements View.OnFocusChangeListener {
    private final Activity activity;
    private final EditText editText;

    private EditTextFocusListener(EditText editText, Activity activity) {
        this.editText = editText;
        this.activity = activity;
    }

    public static View.OnFocusChangeListener create(EditText editText, Activity activity) {
        return new EditTextFocusListener(editText, activity);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        TrackingEvents.reportFocusChange(editText, activity, v, hasFocus);
    }
}
