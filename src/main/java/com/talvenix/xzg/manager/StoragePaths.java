/*
 * Holds the app's data directory on external storage and static lists of page classes. Static
 * initializers run in source order. The lists are built first, and tradePwdActivities is filled by
 * reflection. CommonFragmentActivity is then appended to it, and the data directory is created
 * last. The other three lists start empty here and are never filled in this file.
 */
package com.talvenix.xzg.manager;

import android.os.Environment;


import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地文件目录，以及按页面开启的功能（全屏、浅色状态栏、页面停留时长统计、交易密码错误弹框）所用的页面列表
 */
public class StoragePaths {

    /**
     * 应用数据目录；卡bin文件默认放在这里
     */
    public static String dataDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/xzg/data";

    /**
     * 从服务器下载的文件（如卡bin文件）的目录，与 dataDir 相同，重启后默认路径仍能找到已下载的卡bin文件
     */
    public static String DOWNLOAD_DIR = dataDir;

    /**
     * Empty at class load; nothing in this class adds to it.
     */
    public static List<Class<?>> fullScreenActivities = new ArrayList<>();

    public static List<Class<?>> statusBarActivities = new ArrayList<>();

    public static List<Class<?>> pageDurationActivities = new ArrayList<>();

    /**
     * 输入交易密码的页面：交易密码错误时弹框提示剩余次数（见 ErrorHandler.showTradePwdError）
     */
    public static List<Class<?>> tradePwdActivities = classes(
            "ui.user.settings.ModifyTradePasswordActivity",
            "ui.user.settings.OldPhoneActivity",
            "ui.account.AdjustWarehouseDetailActivity",
            "ui.account.property.ExitInvestActivity",
            "ui.gc.ExitGCConfirmActivity",
            "ui.account.TradeCommonActivity",
            "ui.account.property.SetToVoteActivity");

    static {
        // 买入、定投页由 CommonFragmentActivity 承载
        tradePwdActivities.add(com.talvenix.common.base.CommonFragmentActivity.class);
    }

    /**
     * 按类名取页面类（不在编译期引用页面，免得 BaseActivity 与这些页面互相依赖）；找不到的跳过
     */
    private static List<Class<?>> classes(String... names) {
        List<Class<?>> list = new ArrayList<>();
        for (String name : names) {
            try {
                // Each name is relative to the com.talvenix.xzg package. A class that cannot be
                // found throws ClassNotFoundException and is dropped, so the list can be shorter
                // than the input. For example, seven names with one missing give six entries.
                list.add(Class.forName("com.talvenix.xzg." + name));
            } catch (ClassNotFoundException ignored) {
            }
        }
        return list;
    }

    static {
        // Also creates any missing parents. The boolean result of mkdirs is ignored.
        new File(dataDir).mkdirs();
    }
}
