// Stand-in for the Qiyu customer-service SDK's options (YSFOptions), as the app sets them.
package com.qiyukf.unicorn.api;

public class YSFOptions {
    public UICustomization uiCustomization;
    public StatusBarNotificationConfig statusBarNotificationConfig;
}
