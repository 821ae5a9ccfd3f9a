/*
 * Forwards focus changes the same way for an EditText whose events also carry a position. The
 * position given at creation is kept with the field and the activity, and is passed with every
 * change to TrackingEvents.reportFocusChangeWithPosition.
 */
package com.talvenix.xzg.analytics;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

final class EditTextPositionFocusListener implements View.OnFocusChangeListener {
    private final Activity activity;
    private final EditText editText;
    private final CharSequence position;

    private EditTextPositionFocusListener(EditText editText, Activity activity, CharSequence position) {
        this.editText = editText;
        this.activity = activity;
        this.position = position;
    }
    /**
     * The constructor is private, so this factory is the only way to build the listener;
     * TrackingEvents.attachFocusListenerWithPosition calls it and installs the result on the
     * field.
     */
    public static View.OnFocusChangeListener create(EditText editText, Activity activity, CharSequence position) {
        return new EditTextPositionFocusListener(editText, activity,position);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        TrackingEvents.reportFocusChangeWithPosition(editText, activity,position, v, hasFocus);
    }
}
