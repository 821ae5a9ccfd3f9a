/*
 * Holds URL strings as public static mutable fields shared across the app. None has an
 * initializer, so each stays null until some code assigns it, and readers must run after that
 * assignment.
 */
package com.talvenix.xzg;

public class HTTPUrl {

    /**
     * Read by TApplication.initSensors as the analytics server and configure URLs when the
     * analytics SDK instance is created.
     */
    public static String SA_SERVER_URL;
    public static String SA_CONFIGURE_URL;

    public static String RISK_REMIND;
    // base URL
    public static String WEB_URL;

    //常见问题
    public static String URL_HELP;
    //风险问卷测试
    public static String URL_RISK_QUESTION_TEST;
    public static String URL_SERVICE_XZG200;
    public static String URL_BRAND;
    //服务协议
    public static String URL_SERVICE_PROTOCOL;
    public static String URL_RULER;
    public static String SERVICE_URL;
    public static String SERVICE_DETAIL;
    public static String OFFLINE_RULE;
    public static String WHATIS_SERVE;
    public static String PRODUCT_DETAIL;
    public static String INVEST;
    public static String AIP_PROTOCOL;
    public static String ABOUT_ME;
    public static String AIP_DETAILS;
    public static String XUEZHANGGUI;
    public static String NEW_ACCOUNT;
    public static String NEWS_SHARE;
    public static String SHARE_APP;//分享app的H5页面
}
