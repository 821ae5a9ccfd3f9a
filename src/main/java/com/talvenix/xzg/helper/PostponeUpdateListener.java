/*
 * Cancel listener for the optional update dialog. Each tap passes the stored context to
 * UpdateChecker.postponeUpdate, which records the time that delays the next prompt.
 */
package com.talvenix.xzg.helper;

import android.content.Context;
import android.view.View;

import com.talvenix.xzg.widget.NewVersionDialog;

/**
 * 暂不更新监听器
 */
final class PostponeUpdateListener implements NewVersionDialog.OnCancelListener {
    private final Context context;

    private PostponeUpdateListener(Context context) {
        this.context = context;
    }

    public static NewVersionDialog.OnCancelListener create(Context context) {
        return new PostponeUpdateListener(context);
    }

    @Override
    public void onCancel(View v) {
        UpdateChecker.postponeUpdate(context, v);
    }
}
