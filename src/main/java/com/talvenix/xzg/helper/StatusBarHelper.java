/*
 * Turns on dark status-bar icons for an activity and later restores the earlier flags. The caller
 * keeps the int returned by applyStatusBarMode and passes it to restoreStatusBarMode.
 */
package com.talvenix.xzg.helper;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 浅色状态栏（深色图标文字）的开关
 */
public class StatusBarHelper {

    /**
     * 打开浅色状态栏模式（API 23 起），返回原来的 systemUiVisibility 以便恢复
     */
    public static int applyStatusBarMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        int saved = decor.getSystemUiVisibility();
        // Below API 23 nothing changes, but the unchanged value is still returned, so a later
        // restore does nothing harmful.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decor.setSystemUiVisibility(saved | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return saved;
    }

    public static void restoreStatusBarMode(Activity activity, int savedState) {
        activity.getWindow().getDecorView().setSystemUiVisibility(savedState);
    }
}
