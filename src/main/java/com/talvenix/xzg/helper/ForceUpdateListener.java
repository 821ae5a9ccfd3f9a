/*
 * Submit listener for the forced-update dialog. It keeps the context and download URL given to
 * create; on a tap it passes them, with the tapped view, to UpdateChecker.forceInstallOrDownload,
 * which installs an already downloaded matching APK or starts the download service.
 */
package com.talvenix.xzg.helper;

import android.content.Context;
import android.view.View;

import com.talvenix.xzg.widget.NewVersionDialog;

/**
 * 强制更新监听器
 */
final class ForceUpdateListener implements NewVersionDialog.OnSubmitListener {
    private final Context context;
    private final String updateUrl;

    private ForceUpdateListener(Context context, String updateUrl) {
        this.context = context;
        this.updateUrl = updateUrl;
    }

    public static NewVersionDialog.OnSubmitListener create(Context context, String updateUrl) {
        return new ForceUpdateListener(context, updateUrl);
    }

    @Override
    public void onSubmit(View v) {
        UpdateChecker.forceInstallOrDownload(context, updateUrl, v);
    }
}
