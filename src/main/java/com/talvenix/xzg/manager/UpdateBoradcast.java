/*
 * Handles a download-complete broadcast by building the expected APK path in the public Downloads
 * directory from the file name given at construction. If that file exists, the receiver saves its
 * path and UpdateChecker.latestVersion to preferences and then opens the installer.
 */
package com.talvenix.xzg.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.talvenix.common.util.FundUtils;
import com.talvenix.xzg.helper.PreferenceHelper;
import com.talvenix.xzg.helper.UpdateChecker;

import java.io.File;

/**
 * 新版安装包下载完成（DOWNLOAD_COMPLETE）时记下文件路径和版本号，再打开安装界面。
 * UpdateChecker 据 key_down_file / key_version_code 判断下次能否直接安装已下载的文件。
 */
public class UpdateBoradcast extends BroadcastReceiver {

    /**
     * DownloadHelper 把文件存为公共下载目录下的这个文件名
     */
    private final String apkFileName;

    public UpdateBoradcast(String apkFileName) {
        this.apkFileName = apkFileName;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .getAbsolutePath() + "/" + apkFileName;
        // The intent's contents are never read; only the file's existence decides. If the file is
        // missing, nothing is stored or installed.
        if (!new File(path).exists()) {
            return;
        }
        // Both keys are written before the installer starts, so they are already saved when the
        // install screen opens.
        PreferenceHelper.putString(context, "key_down_file", path);
        PreferenceHelper.putString(context, "key_version_code", UpdateChecker.latestVersion);
        FundUtils.installApk(context, path);
    }
}
