/*
 * A stateless, shared dismiss listener for the overdue-assessment dialog that forwards each
 * dismissal to RiskNoticeHelper.onOutTimeDialogDismissed, which does nothing.
 */
package com.talvenix.xzg.helper;

import android.content.DialogInterface;

/**
 * Description : 在对话框中什么都不用做的监听
 */

final class EmptyDismissListener implements DialogInterface.OnDismissListener {

    private static final EmptyDismissListener INSTANCE = new EmptyDismissListener();

    private EmptyDismissListener() {
    }

    public static DialogInterface.OnDismissListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        RiskNoticeHelper.onOutTimeDialogDismissed(dialog);
    }
}
