/*
 * Sets up process-wide state when the app starts and keeps some of it current while it runs.
 * onCreate publishes the static instance, then loads URL config and sets up cache, screen metrics,
 * lifecycle tracking, analytics, the Weibo SDK, EventBus, the card service, the device ID and the
 * Unicorn customer-service SDK. The lifecycle callbacks count started activities to spot a return
 * from background and may then open CheckGuestActivity, using flags that showMessagePoint stores
 * from EventBus events. onTokenError tears down the session and restarts MainActivity in a new
 * task.
 */
package com.talvenix.xzg;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.multidex.MultiDex;
import android.widget.EditText;
import android.widget.GridView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnicornImageLoader;
import com.qiyukf.unicorn.api.YSFOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.talvenix.common.AppConfig;
import com.talvenix.common.broadcast.NetEvent;
import com.talvenix.common.net.callback.ErrorCallbacks;
import com.talvenix.common.event.MessageEvent;
import com.talvenix.common.util.ActivityStack;
import com.talvenix.common.util.LogUtils;
import com.talvenix.common.util.StringUtils;
import com.talvenix.xzg.bean.AccountInfo;
import com.talvenix.xzg.bean.UserInfo;
import com.talvenix.xzg.helper.PreferenceHelper;
import com.talvenix.xzg.helper.UrlConfigLoader;
import com.talvenix.xzg.helper.GestureLock;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.service.CardBinService;
import com.talvenix.xzg.service.DeviceInfoService;
import com.talvenix.xzg.ui.base.CommonWebViewActivity;
import com.talvenix.xzg.ui.home.MainActivity;
import com.talvenix.xzg.ui.news.NewsDetailActivity;
import com.talvenix.xzg.ui.user.settings.AccountActivity;
import com.talvenix.xzg.ui.user.settings.CheckGuestActivity;
import com.talvenix.xzg.ui.user.settings.UserInfoActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class TApplication extends Application implements ErrorCallbacks.TokenErrorListener {

    /**
     * Assigned at the start of onCreate and never cleared; static helpers such as getStringRes
     * dereference it, so calling them before onCreate throws NullPointerException.
     */
    public static TApplication instance;

    private static int screenWidth;
    private static int screenHeight;
    public static int themeColor;
    /**
     * Last values delivered by showMessagePoint for event codes 30011 and 30012; onActivityStarted
     * reads and resets them when an exempt activity returns to the foreground.
     */
    private int msgPointA;
    private int msgPointB;
    private GestureLock gestureLock;
    private long startTime;
    public static String deviceId;
    /**
     * When true, every network-change event restarts CardBinService; onCreate starts it once
     * regardless.
     */
    public static boolean cardBinEnabled = false;
    /**
     * Set when the started-activity count drops to zero, and cleared on the next return to
     * foreground or when the activity stack empties.
     */
    private boolean wentToBackground;
    private int foregroundCount = 0;
    public static boolean initialized = false;


    public static String getStringRes(int resId) {
        return instance.getString(resId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        initialized = true;
        // Runs before initSensors, which reads HTTPUrl.SA_SERVER_URL and SA_CONFIGURE_URL, so any
        // value those fields need must be in place by this call.
        UrlConfigLoader.loadUrlConfig();
        startTime = System.currentTimeMillis();
        NetEvent.init(this);

        AppCache.initCache(this);
        initScreenSize();

        registerLifecycleCallbacks();

        initSensors();
        AuthInfo mAuthInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "http://www.sina.com",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        WbSdk.install(this, mAuthInfo);
        themeColor = getResources().getColor(R.color.dab96b);
        // The registration lasts for the life of the process; showMessagePoint then receives
        // MessageEvents on the main thread.
        EventBus.getDefault().register(this);
        startCardBinService();
        initDeviceId();

        Unicorn.init(this, "YOUR_QIYU_APP_KEY", createYsfOptions(), new GlideImageLoader(this));
    }


    private void initDeviceId() {
        deviceId = Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);//获取android id号
        // Falls back to the hardware serial when the ID lookup returns null.
        if (deviceId == null) {
            deviceId = Build.SERIAL;
        }
    }

    private YSFOptions createYsfOptions() {
        YSFOptions ysfOptions = new YSFOptions();
        UICustomization uiCustomization = new UICustomization();
        String icon = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getPackageName() + "/" + R.drawable.icon_about_product;
        uiCustomization.leftAvatar = Uri.parse(icon).toString();
        uiCustomization.titleCenter = true;
        ysfOptions.uiCustomization = uiCustomization;
        ysfOptions.statusBarNotificationConfig = new StatusBarNotificationConfig();
        return ysfOptions;
    }


    private void startCardBinService() {
        startService(new Intent(this, CardBinService.class));
    }

    private void initScreenSize() {
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        // A non-default font scale triggers getResources, whose override resets it before the
        // superclass handles the change.
        if (configuration.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(configuration);
    }

    /**
     * Pins the font scale to 1: whenever the current configuration has another value, say 1.3 from
     * the system font size, it is replaced by a default Configuration, so text ignores the user's
     * font-size setting. The check runs on each call, so later scale changes are undone too.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (resources.getConfiguration().fontScale != 1) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed right after the base context is attached and before onCreate, so classes in
        // secondary dex files can load during startup.
        MultiDex.install(this);
    }

    @Override
    public void onTokenError(String errorCode, String msg, String alertMsg) {
        // Only error code 100019 is handled; any other code leaves the session untouched.
        if ("100019".equals(errorCode)) {
            UserSession.saveLoginStatus(false);
            UserSession.logout();
            PreferenceHelper.clearAccountInfo();

            // Every tracked activity is closed before MainActivity is opened, leaving it the only
            // screen.
            ActivityStack.finishAllActivities();

            // Together with the cleared login status, this stops onActivityStarted from opening
            // the gesture check after logout.
            PreferenceHelper.putBoolean(AppConfig.context, "useGuesture", false);
            Intent intent = new Intent(AppConfig.context, MainActivity.class);
            // NEW_TASK is required because the activity is started from the application, not from
            // an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Passes the tab currently shown and the message to display, preferring alertMsg and
            // falling back to msg when it is null.
            intent.putExtra("mainCheckIndex", MainActivity.currentTabIndex);
            intent.putExtra("tokenError", alertMsg != null ? alertMsg : msg);

            new GestureLock(this).clear();

            startActivity(intent);
        }
    }


    public static TApplication getInstance() {
        return instance;
    }

    public boolean isDebuggable() {
        boolean result = false;
        try {
            result = (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Exception ignored) {

        }
        return result;
    }

    public long getStartTime() {
        return this.startTime;
    }

    /**
     * Created on first call and reused afterwards; onTokenError and onActivityStarted build their
     * own GestureLock instances instead.
     */
    public GestureLock getGestureLock() {
        if (gestureLock == null) {
            gestureLock = new GestureLock(this);
        }
        return gestureLock;
    }

    public AccountInfo getAccountInfo() {
        AccountInfo accountInfo = new AccountInfo();
        UserInfo userInfo = UserSession.getUserInfo();
        // An 11-character login ID gives idtype 1, which the inline comment marks as a phone
        // number, while a 10-character ID gives 0. Assumes UserSession returns a user whose login
        // ID is not null.
        if (userInfo.getLoginId().length() == 11) {//手机号
            accountInfo.setIdtype(1);
        } else {
            accountInfo.setIdtype(0);
        }
        accountInfo.setIdno(userInfo.getIdno());
        accountInfo.setCustname(userInfo.getCustname());
        accountInfo.setMobileno(userInfo.getMobileno());
        return accountInfo;
    }

    private void initSensors() {
        SensorsDataAPI.DebugMode debugMode = SensorsDataAPI.DebugMode.DEBUG_OFF;
        SensorsDataAPI.sharedInstance(this, HTTPUrl.SA_SERVER_URL, HTTPUrl.SA_CONFIGURE_URL, debugMode);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("common_platform_type", "xzg_app_android");
            jsonObject.put("common_cat_custno", UserSession.getMctCustNo());
            // Super properties are attached to every event the SDK records afterwards, so the
            // platform type and the customer number read at startup are set once here.
            SensorsDataAPI.sharedInstance(this).registerSuperProperties(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            ApplicationInfo info = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
            String channelParameter = info.metaData.getString("XZG_SPECIAL_CHANNEL_PARAMETER");

            JSONObject properties = new JSONObject();
            properties.put("special_channel_parameter", channelParameter);
            properties.put("first_install_time", new Date());
            properties.put("platform", "xzg_app_android");

            SensorsDataAPI.sharedInstance(this).trackInstallation("ClientAppInstallation", properties);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //神策配置
        List<SensorsDataAPI.AutoTrackEventType> eventTypeList = new ArrayList<>();
        eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_START);
        eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_END);
        eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN);
        eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_CLICK);
        //全埋点
        SensorsDataAPI.sharedInstance(this).enableAutoTrack(eventTypeList);
        SensorsDataAPI.sharedInstance(instance).ignoreViewType(EditText.class);
        SensorsDataAPI.sharedInstance(instance).ignoreViewType(GridView.class);
        SensorsDataAPI.sharedInstance(this).ignoreAutoTrackActivity(UserInfoActivity.class);

    }

    private void registerLifecycleCallbacks() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    LogUtils.logWithLevel("TApplication", "add activity " + activity.getLocalClassName(), 113);
                    ActivityStack.pushActivity(activity);
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    // True only on a background-to-foreground transition: the count is zero and
                    // the app was backgrounded earlier. On a cold start wentToBackground is false,
                    // so no check runs.
                    if (foregroundCount == 0 && wentToBackground) {
                        //应用从后台切换到前台
                        wentToBackground = false;
                        LogUtils.logInfo(getClass(), ">>>>>>>>>>>>>>>>>>>切到前台  lifecycle");
                        // A gesture check is considered only if the user is logged in, a gesture
                        // is set and the useGuesture preference is on.
                        if (UserSession.checkLoginStatus() && new GestureLock(activity).isEnabled() && PreferenceHelper.getBooleanOrDefault(instance, "useGuesture", false)) {
                            // Activities whose simple name contains AccountActivity,
                            // NewsDetailActivity or CommonWebViewActivity skip the unconditional
                            // check and go through the message-point flags instead.
                            if (!activity.getClass().getSimpleName().contains(AccountActivity.class.getSimpleName())
                                    && !activity.getClass().getSimpleName().contains(NewsDetailActivity.class.getSimpleName())
                                    && !activity.getClass().getSimpleName().contains(CommonWebViewActivity.class.getSimpleName())) {
                                activity.startActivity(new Intent(activity, CheckGuestActivity.class));
                            } else {
                                // For an exempt activity: if msgPointA is not 1 the check still
                                // opens. If it is 1, it is reset to 0 and the check opens only
                                // when msgPointB is also 1, which is then reset; with A=1 and B=0
                                // no check appears.
                                if (msgPointA != 1) {
                                    activity.startActivity(new Intent(activity, CheckGuestActivity.class));
                                    // Counted before returning because the early return skips the
                                    // increment below; without it the next stop would drive the
                                    // count to -1 and hide later transitions.
                                    foregroundCount++;
                                    return;
                                } else {
                                    msgPointA = 0;
                                    if (msgPointB == 1) {
                                        activity.startActivity(new Intent(activity, CheckGuestActivity.class));
                                        msgPointB = 0;
                                    }
                                    foregroundCount++;
                                    return;
                                }
                            }
                        }
                    }
                    foregroundCount++;
                }

                @Override
                public void onActivityResumed(Activity activity) {

                }

                @Override
                public void onActivityPaused(Activity activity) {

                }

                @Override
                public void onActivityStopped(Activity activity) {
                    // Reaching zero means no activity is started, which marks the app as
                    // backgrounded.
                    foregroundCount--;
                    if (foregroundCount == 0) {
                        wentToBackground = true;
                        LogUtils.logInfo(getClass(), ">>>>>>>>>>>>>>>>>>>切到后台  lifecycle");
                    }
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    if (activity != null) {
                        LogUtils.logWithLevel("TApplication", "finish activity " + activity.getLocalClassName(), 113);
                    }
                    ActivityStack.finishActivity(activity);
                    // When the last activity is destroyed the background flag is cleared, so the
                    // next launch counts as a cold start and skips the gesture check.
                    if (ActivityStack.getStackSize() == 0) {
                        wentToBackground = false;
                    }
                }
            });
        }
    }

    //启动Service的代码:
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showMessagePoint(MessageEvent event) {
        // Codes 30011 and 30012 store the event value into the two message-point flags; a network
        // change may restart services.
        switch (event.code) {
            case 30011:
                msgPointA = event.value;
                break;
            case 30012:
                msgPointB = event.value;
                break;
            case NetEvent.EVENT_NET_CHANGED:
                // Once a network is available, DeviceInfoService starts if no XgToken is stored,
                // or if the user is logged in and XgTokenPushSuccess is not set.
                if (event.netType != NetEvent.NET_TYPE.NONE) {
                    if (StringUtils.isEmpty(PreferenceHelper.getString(AppConfig.context, "XgToken"))
                            || (UserSession.checkLoginStatus() && !PreferenceHelper.getBoolean(AppConfig.context, "XgTokenPushSuccess"))) {
                        startService(new Intent(this, DeviceInfoService.class));
                    }
                }
                // Whatever the connectivity type, including none, CardBinService restarts on each
                // network change while cardBinEnabled is true.
                if (cardBinEnabled) {
                    startService(new Intent(this, CardBinService.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 自定义加载器，可自定义图片逻辑
     */
    public class GlideImageLoader implements UnicornImageLoader {

        private Context appContext;

        /**
         * Keeps the application context, so Glide requests are tied to the process rather than to
         * an activity's lifecycle.
         */
        public GlideImageLoader(Context appContext) {
            this.appContext = appContext.getApplicationContext();
        }

        @Override
        public Bitmap loadImageSync(String uri, int width, int height) {
            return null;
        }

        @Override
        public void loadImage(String uri, int width, int height, final ImageLoaderListener listener) {
            // A non-positive width or height switches both to Target.SIZE_ORIGINAL; for example 0
            // by 200 loads the image at its own full size.
            if (width <= 0 || height <= 0) {
                width = Target.SIZE_ORIGINAL;
                height = Target.SIZE_ORIGINAL;
            }

            Glide.with(appContext).load(uri).asBitmap().into(new SimpleTarget<Bitmap>(width, height) {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    // The listener may be null, in which case the loaded bitmap is dropped.
                    if (listener != null) {
                        listener.onLoadComplete(resource);
                    }
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    if (listener != null) {
                        listener.onLoadFailed(e);
                    }
                }
            });
        }
    }
}
