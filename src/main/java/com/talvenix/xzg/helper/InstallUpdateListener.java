/*
 * Submit listener for the optional update dialog. It stores the context and APK URL from create;
 * on a tap it hands them to UpdateChecker.installOrDownload, which installs an already downloaded
 * matching file or starts UpdateService.
 */
package com.talvenix.xzg.helper;

import android.content.Context;
import android.view.View;

import com.talvenix.xzg.widget.NewVersionDialog;

/**
 * 立即更新监听器
 */
final class InstallUpdateListener implements NewVersionDialog.OnSubmitListener {
    private final Context context;
    private final String updateUrl;

    private InstallUpdateListener(Context context, String updateUrl) {
        this.context = context;
        this.updateUrl = updateUrl;
    }

    public static NewVersionDialog.OnSubmitListener create(Context context, String updateUrl) {
        return new InstallUpdateListener(context, updateUrl);
    }

    @Override
    public void onSubmit(View v) {
        UpdateChecker.installOrDownload(context, updateUrl, v);
    }
}
