/*
 * Obtains a Tencent XG push token and reports it, with the Sensors Data anonymous id, to the
 * server through AccountApi.reportDevice. onCreate captures the anonymous id and creates a
 * Handler, and each start command runs registerXgPush. A token cached in preferences under
 * "XgToken" skips registration and goes straight to the upload. Both a failed registration and a
 * failed upload are retried after 5000 ms through the shared handler, with no limit on the number
 * of attempts. onDestroy drops any pending retry. A successful upload records "XgTokenPushSuccess"
 * and stops the service.
 */
package com.talvenix.xzg.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.talvenix.common.adapter.PageResult;
import com.talvenix.common.broadcast.NetEvent;
import com.talvenix.common.http.callback.HttpCallback;
import com.talvenix.xzg.api.AccountApi;
import com.talvenix.xzg.helper.PreferenceHelper;

import okhttp3.Call;

public class DeviceInfoService extends Service {

    /**
     * Read once in onCreate. A null id is sent as an empty string.
     */
    private String anonymousId;
    /**
     * Created in onCreate, so retries run on the thread that created the service. onDestroy clears
     * it.
     */
    private Handler handler;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        anonymousId = SensorsDataAPI.sharedInstance(this).getAnonymousId();
        handler = new Handler();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start command repeats the whole register-and-upload sequence.
        registerXgPush();
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 向信鸽申请推送token，成功后向服务器上传设备信息
     */
    private void registerXgPush() {
        // With no network the service stops at once and schedules no retry.
        if (!NetEvent.isNetworkAvailable()) {
            stopSelf();
            return;
        }
        // LeadActivity also writes this key, so a token stored there skips a second registration
        // here.
        if (TextUtils.isEmpty(PreferenceHelper.getString(this, "XgToken"))) {
            XGPushManager.registerPush(getApplicationContext(), new XGIOperateCallback() {
                @Override
                public void onSuccess(Object data, int flag) {
                    // The token is cached before the upload because uploadDeviceInfo reads it back
                    // through getXgToken.
                    PreferenceHelper.putString(DeviceInfoService.this, "XgToken", data.toString());
                    uploadDeviceInfo();
                }

                @Override
                public void onFail(Object data, int errCode, String msg) {
                    // Re-runs registerXgPush, which checks the network again, 5 seconds later.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            registerXgPush();
                        }
                    }, 5000);
                }
            });
        } else {
            uploadDeviceInfo();
        }
    }

    /**
     * 向服务器推送设备信息
     */
    private void uploadDeviceInfo() {
        // The arguments are the cached token, the platform "Android", the anonymous id or "", the
        // package name and an empty string.
        AccountApi.reportDevice(getXgToken(), "Android",
                anonymousId == null ? "" : anonymousId,
                "com.talvenix.xzg",
                "",
                new HttpCallback<PageResult>() {
                    @Override
                    public void onSuccess(PageResult bean) {
                        PreferenceHelper.putBoolean(DeviceInfoService.this, "XgTokenPushSuccess", true);
                        stopSelf();
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // The same 5-second retry applies to the upload. It repeats until a
                        // success or until onDestroy removes the callback.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                uploadDeviceInfo();
                            }
                        }, 5000);
                    }
                });
    }

    private String getXgToken() {
        return PreferenceHelper.getString(this, "XgToken");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending retry, so no register or upload call runs after
        // destruction.
        handler.removeCallbacksAndMessages(null);
    }
}
