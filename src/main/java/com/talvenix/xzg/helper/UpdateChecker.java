/*
 * Checks the server for a newer app version and drives the update dialogs and the install flow.
 * checkUpdate stores the latest version fields. If the installed version code is lower, it shows
 * either an optional dialog, throttled by the last postpone time, or a non-cancelable forced one.
 * The dialog buttons go through PostponeUpdateListener, InstallUpdateListener and
 * ForceUpdateListener back to the package-private methods here. Those either install an APK
 * already downloaded for latestVersion or start UpdateService. Static fields carry state from the
 * check to the later button taps, and each tap reports an analytics event that includes
 * downloadStarted.
 */
package com.talvenix.xzg.helper;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.talvenix.common.event.MessageEvent;
import com.talvenix.common.http.callback.HttpCallback;
import com.talvenix.common.util.DownloadHelper;
import com.talvenix.common.util.FundUtils;
import com.talvenix.common.util.StringUtils;
import com.talvenix.common.util.ToastUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.analytics.TrackingEvents;
import com.talvenix.xzg.api.AccountApi;
import com.talvenix.xzg.bean.UpdateInfo;
import com.talvenix.xzg.service.UpdateService;
import com.talvenix.xzg.ui.user.settings.AccountActivity;
import com.talvenix.xzg.widget.NewVersionDialog;

import java.io.File;

/**
 * 更新检查
 */
public class UpdateChecker {

    /**
     * Reset when a dialog is shown and set true by either install path. Reported when the user
     * taps a dialog button.
     */
    private static boolean downloadStarted;
    /**
     * Set by each successful check, and null until one succeeds. Both install paths compare it
     * with the stored version code of the downloaded file.
     */
    public static String latestVersion;//最新版本号
    private static String latestVersionName;//后台返回的版本号name
    /**
     * Only the forced-update dialog is kept here; the optional dialog is built and shown without a
     * reference.
     */
    public static NewVersionDialog updateDialog;//升级对话框
    /**
     * 259200000 ms is 72 hours, or 3 days.
     */
    private static long CHECK_INTERVAL_MS = 259200000L;//暂不更新后再次提示的间隔

    /**
     * 检查版本
     *
     * @param context    上下文
     * @param needToast: 为true时忽略暂不更新的间隔直接提示
     */
    public static void checkUpdate(final Context context, final boolean needToast) {
        try {
            AccountApi.fetchAccountStatus(new HttpCallback<UpdateInfo>() {

                @Override
                public void onSuccess(UpdateInfo info) {
                    // Null info, or isSuccess() returning false, ends silently.
                    if (info == null || !isSuccess()) {
                        return;
                    }
                    int customerAppVersion = FundUtils.getVersionCode(context);
                    latestVersionName = info.getVersion();
                    latestVersion = info.getVersionCode();
                    // An equal or lower server code shows no dialog. Only AccountActivity gets
                    // feedback: its version row is re-enabled and an up-to-date toast appears.
                    if (customerAppVersion < StringUtils.parseInt(info.getVersionCode())) {
                        String updateUrl = info.getUrl();
                        String updateInfo = info.getContent();
                        boolean type = info.isCheckVersionType();
                        // needToast only bypasses the postpone interval for the optional dialog.
                        showUpdateDialog(context, type, updateUrl, updateInfo, needToast);
                    } else if (context instanceof AccountActivity) {
                        ((AccountActivity) context).enableVersionRow();
                        ToastUtils.showToastOnAnyThread("已是最新版本");
                    }
                }

                @Override
                public void onError(okhttp3.Call call, Exception e) {
                    notifyCheckFailed(context, e);
                }
            });
        } catch (Exception e) {
            notifyCheckFailed(context, e);
        }
    }

    private static void notifyCheckFailed(Context context, Exception e) {
        Log.w("UpdateChecker", "version check failed", e);
        // Failures are always logged, but only AccountActivity re-enables its version row and
        // shows a toast.
        if (context instanceof AccountActivity) {
            ((AccountActivity) context).enableVersionRow();
            ToastUtils.showToastOnAnyThread("检查更新失败");
        }
    }

    private static void reportUpdateCheck(Context context) {
        // downloadStarted is false when postponeUpdate calls this after a dialog reset it, and
        // true when either install path calls it, since both set it first.
        TrackingEvents.reportVersionUpdateCheck(
                "自动检查",
                FundUtils.getVersionName(context),
                latestVersionName,
                downloadStarted);
    }

    /**
     * 显示版本更新对话框
     *
     * @param context    上下文
     * @param isForce:   是否强制更新
     * @param url        更新链接
     * @param updateInfo 更新信息
     */
    private static void showUpdateDialog(final Context context, boolean isForce,
                                         String url, String updateInfo, boolean needToast) {
        try {
            // Reset each time a dialog may be shown, so a later postpone reports false even if an
            // earlier install had set it.
            downloadStarted = false;//安装状态设置为false
            if (!isForce) {
                long notdate = System.currentTimeMillis()
                        - PreferenceHelper.getLong(context, "NOT_UPDATE_APP", 0);
                // With no stored postpone time, the default 0 makes the difference equal to the
                // current epoch time, far above the interval, so the first prompt shows. Example:
                // a postpone 48 hours ago gives 172800000, which is below 259200000, so no dialog
                // appears unless needToast is set. A download already running for this URL
                // suppresses the dialog either way.
                boolean showDialog = !DownloadHelper.isDownloading(url) && (needToast || notdate > CHECK_INTERVAL_MS);
                if (showDialog) {
                    new NewVersionDialog.VersionDialogBuilder(context)
                            .setContent(context.getString(R.string.find_new_version))
                            .setSubContent(StringUtils.formatContent(updateInfo))
                            .setSubmitText("立即更新")
                            .setCancelText("暂不更新")
                            .setCancelListener(PostponeUpdateListener.create(context))
                            .setSubmitListener(InstallUpdateListener.create(context, url))
                            .build()
                            .show();
                }
            } else {
                if (!DownloadHelper.isDownloading(url)) {
                    updateDialog = new NewVersionDialog.VersionDialogBuilder(context)
                            .useSingleButton()
                            .setContent("检测到新版本")
                            .setSubContent(StringUtils.formatContent(updateInfo))
                            .setSubmitText("立即更新")
                            .setSubmitListener(ForceUpdateListener.create(context, url))
                            .show();
                    // Marked non-cancelable, unlike the optional dialog.
                    updateDialog.setCancelable(false);
                }
            }
        } catch (Exception e) {
            // Any exception while building or showing a dialog ends the attempt silently.
            return;
        }
    }

    /**
     * 稍后更新
     *
     * @param context 上下文
     * @param view    关联的按钮视图
     */
    static void postponeUpdate(Context context, View view) {
        // showUpdateDialog subtracts this saved time from the current time to throttle the next
        // optional prompt.
        PreferenceHelper.putLong(context, "NOT_UPDATE_APP", System.currentTimeMillis());
        reportUpdateCheck(context);
    }

    /**
     * 立即更新
     *
     * @param context   上下文
     * @param updateUrl 新版Apk下载地址
     * @param view      关联的按钮视图
     */
    static void installOrDownload(Context context, String updateUrl, View view) {
        int versionCode = StringUtils.parseInt(
                PreferenceHelper.getString(context, "key_version_code"));
        String downpath = PreferenceHelper.getString(context, "key_down_file");
        File file = new File(downpath);
        int versioncode = StringUtils.parseInt(latestVersion);
        downloadStarted = true;
        reportUpdateCheck(context);
        // Installs directly only when the file at the stored path exists and the stored version
        // code equals latestVersion. Otherwise UpdateService downloads from updateUrl.
        if (file.exists() && versionCode == versioncode) {
            FundUtils.installApk(context, downpath);
        } else {
            Intent intent = new Intent(context, UpdateService.class);
            intent.putExtra("update_url", updateUrl);
            context.startService(intent);
        }
    }

    /**
     * 强制升级
     *
     * @param context   上下文
     * @param updateUrl 新版Apk下载地址
     * @param view      关联的按钮视图
     */
    static void forceInstallOrDownload(Context context, String updateUrl, View view) {
        int versionCode = StringUtils.parseInt(
                PreferenceHelper.getString(context, "key_version_code"));
        String downloadPath = PreferenceHelper.getString(context, "key_down_file");
        File file = new File(downloadPath);
        int versioncode = StringUtils.parseInt(latestVersion);
        downloadStarted = true;
        reportUpdateCheck(context);
        // Same choice as in installOrDownload. Installing a ready file also posts MessageEvent
        // 30019 on the default EventBus, and starting a download adds the url_porce_update extra
        // set to 1.
        if (file.exists() && versionCode == versioncode) {
            FundUtils.installApk(context, downloadPath);
            org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(30019));
        } else {
            Intent intent = new Intent(context, UpdateService.class);
            intent.putExtra("update_url", updateUrl);
            intent.putExtra("url_porce_update", 1);
            context.startService(intent);
        }
    }

}
