/*
 * Handles tel links by showing a confirm dialog. Submitting dials through SubmitListener, and
 * cancelling reports the declined contact through CancelListener. The number dialed comes from
 * PhoneUtils and not from the URL, so the url and referrer arguments go unused.
 */
package com.talvenix.xzg.route;

import android.app.Activity;
import android.view.View;

import com.talvenix.xzg.R;
import com.talvenix.xzg.analytics.TrackingEvents;
import com.talvenix.xzg.helper.PhoneUtils;
import com.talvenix.xzg.ui.base.WebFragment;
import com.talvenix.xzg.widget.RemindDialog;

/**
 * [拨打电话处理类]
 */
public class CallPhoneHandler {


    public boolean handle(Activity context, String url, String referrer) {
        String content = context.getResources().getString(R.string.call_phone_title);
        new RemindDialog.RemindDialogBuilder(context).setContent(content)
                .setSubmitText(context.getString(R.string.call_phone))
                .setSubmitListener(SubmitListener.create(context))
                .setCancelListener(CancelListener.create(context))
                .showDialog();
        // Returns true as soon as the dialog is shown, so the link counts as handled whatever the
        // user picks.
        return true;
    }

    /**
     * 拨打电话
     */
    static void dialPhone(Activity context, View view) {
        PhoneUtils.dialDefaultNumber(context);
    }

    /**
     * 取消
     */
    static void trackCancel(Activity context, View view) {
        // Reports false, tagged with WebFragment's simple class name and the current activity
        // title.
        TrackingEvents.reportContactCustomerService(false, WebFragment.class.getSimpleName(), context.getTitle());
    }
}
