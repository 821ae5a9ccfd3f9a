/*
 * Shows the splash layout and, after 1.5 seconds, starts MainActivity with a "from" extra and
 * finishes itself. While TApplication.initialized is set, onResume reports the time since the
 * application's recorded start. When the push token is empty, or a logged-in user's token is not
 * marked as bound, it starts DeviceInfoService. A launch carrying the push-notification extra
 * skips the delay and opens customer service instead.
 */
package com.talvenix.xzg.ui.start;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.talvenix.common.util.StringUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.analytics.TrackingEvents;
import com.talvenix.xzg.helper.Navigator;
import com.talvenix.xzg.helper.PreferenceHelper;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.service.DeviceInfoService;
import com.talvenix.xzg.ui.base.BaseActivity;
import com.talvenix.xzg.ui.home.MainActivity;

import java.lang.ref.WeakReference;

public class SplashActivity extends BaseActivity {
    /**
     * Static so that onDestroy can cancel pending messages. The handler itself holds the activity
     * only weakly.
     */
    private static SplashHandler handler;

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void setListeners() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        //启动页面统计
        if (TApplication.initialized) {
            long endTime = System.currentTimeMillis();//获取结束时间
            // Elapsed milliseconds from the start time kept by TApplication to this resume.
            // Example: start 1000 and resume at 3400 give 2400.
            long totalTime = endTime - TApplication.getInstance().getStartTime();//计算耗时
            TrackingEvents.reportPagePerformance("", "启动", context.getClass().getSimpleName(), totalTime);
            TApplication.initialized = false;//标志已经启动过了，再回到前台时候不会再上传启动时间
        }
    }

    @Override
    protected void initViews() {
        if (getIntent().hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT.UNICORN")) {
            //从云信推送通知进入
            Navigator.openCustomerService(this,getString(R.string.open_window));
            // Replacing the intent drops the notification extra, so it is not acted on again if
            // the intent is read later.
            setIntent(new Intent());
            finish();
        } else {
            handler = new SplashHandler((Activity) context);
            // SplashHandler does not look at the message code, so any message triggers the switch
            // to MainActivity.
            handler.sendEmptyMessageDelayed(1, 1500);
            //如果推送id为空或者用户已登录并没有将用户信息与推送绑定，请求后台进行绑定
            if (StringUtils.isEmpty(PreferenceHelper.getString(context, "XgToken"))
                    || (UserSession.checkLoginStatus() && !PreferenceHelper.getBoolean(context, "XgTokenPushSuccess"))) {
                Intent intent = new Intent(this, DeviceInfoService.class);
                startService(intent);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing pending messages stops the delayed switch from starting MainActivity after the
        // splash is gone, for example when it is destroyed within 1.5 seconds.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Back is consumed without calling super, so the splash cannot be dismissed before the timed
     * switch.
     */
    @Override
    public void onBackPressed() {
        //splash不给用户点击
    }

    /**
     * Reaches the activity through a WeakReference, so a queued message does not keep a destroyed
     * splash reachable.
     */
    public static class SplashHandler extends Handler {
        private WeakReference<Activity> activityRef;

        public SplashHandler(Activity context) {
            activityRef = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            activityRef.get().startActivity(new Intent(activityRef.get(), MainActivity.class).putExtra("from", SplashActivity.class.getSimpleName()));
            activityRef.get().finish();
        }
    }
}
