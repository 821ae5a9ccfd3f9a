/*
 * A stateless, shared dismiss listener for the risk-mismatch dialog: once that dialog is
 * dismissed, it tells RiskNoticeHelper to drop its static reference to it.
 */
package com.talvenix.xzg.helper;

import android.content.DialogInterface;

/**
 * Description : 用于风险不匹配对话框的消失监听
 */

final class ClearRiskDialogListener implements DialogInterface.OnDismissListener {

    /**
     * One instance serves every dialog because the listener holds no state.
     */
    private static final ClearRiskDialogListener INSTANCE = new ClearRiskDialogListener();

    private ClearRiskDialogListener() {
    }

    public static DialogInterface.OnDismissListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        RiskNoticeHelper.clearUselessDialog(dialog);
    }
}
