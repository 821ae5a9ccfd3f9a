/*
 * Receives a value from an android.webkit ValueCallback, casts it to String and hands it to
 * CommonWebViewActivity.splitShareParams; a value that is not a String fails that cast.
 */
package com.talvenix.xzg.ui.base;

import android.webkit.ValueCallback;

final class WebValueCallbackForwarder implements ValueCallback {
    private final CommonWebViewActivity activity;

    private WebValueCallbackForwarder(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    public static ValueCallback create(CommonWebViewActivity activity) {
        return new WebValueCallbackForwarder(activity);
    }

    @Override
    public void onReceiveValue(Object value) {
        activity.splitShareParams((String)value);
    }
}
