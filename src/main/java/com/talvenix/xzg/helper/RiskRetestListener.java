/*
 * Submit handler for the overdue-assessment dialog that opens the risk retest page in a web view
 * through RiskNoticeHelper.openRiskRetest, using the context captured when the dialog was built.
 */
package com.talvenix.xzg.helper;

import android.content.Context;
import android.view.View;

import com.talvenix.xzg.widget.RemindDialog;

/**
 * Description : 用于风险测评超期提示后的重测按钮监听
 */

final class RiskRetestListener implements RemindDialog.OnSubmitListener {

    /**
     * Kept because the web view Activity is started from this context when the button is pressed.
     */
    private final Context context;

    private RiskRetestListener(Context context) {
        this.context = context;
    }

    public static RemindDialog.OnSubmitListener create(Context context) {
        return new RiskRetestListener(context);
    }

    @Override
    public void onSubmit(View v) {
        RiskNoticeHelper.openRiskRetest(context, v);
    }
}
