/*
 * Keeps the current connection type in one static field shared by all callers. init reads it once
 * and registers a receiver for connectivity broadcasts. Each broadcast re-reads it and posts a
 * MessageEvent carrying the new type on the default EventBus.
 */
package com.talvenix.common.broadcast;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.talvenix.common.event.MessageEvent;
import com.talvenix.common.util.NetworkUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 网络变化广播：记下当前网络类型，并在 EventBus 上发出 MessageEvent(30013)（带 netType）
 */
public class NetEvent extends BroadcastReceiver {
    public static final int EVENT_NET_CHANGED = 30013;

    public enum NET_TYPE {
        NONE, WIFI, MOBILE
    }

    /**
     * Stays NONE until init runs, so isNetworkAvailable reports false before then.
     */
    private static NET_TYPE netType = NET_TYPE.NONE;

    /**
     * 读取当前网络并注册广播，Application 启动时调用
     */
    public static void init(Application application) {
        netType = typeOf(application);
        application.registerReceiver(new NetEvent(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        netType = typeOf(context);
        // Posted on every broadcast, even when the type has not changed.
        MessageEvent event = new MessageEvent(EVENT_NET_CHANGED);
        event.netType = netType;
        EventBus.getDefault().post(event);
    }

    private static NET_TYPE typeOf(Context context) {
        switch (NetworkUtils.getNetworkType(context)) {
            case NetworkUtils.NETWORK_WIFI:
                return NET_TYPE.WIFI;
            case NetworkUtils.NETWORK_MOBILE:
                return NET_TYPE.MOBILE;
            // Any other result from NetworkUtils counts as no network.
            default:
                return NET_TYPE.NONE;
        }
    }

    public static boolean isNetworkAvailable() {
        return netType != NET_TYPE.NONE;
    }

    public static NET_TYPE getNetType() {
        return netType;
    }
}
