/*
 * Routes a URL to one handler, chosen by its scheme and then its exact host, and returns that
 * handler's result. tel links go to the phone dialog. app, zlxzg and api links are matched host by
 * host, and all three schemes share one host table. Any other scheme, or an unmatched host, falls
 * through to NoopUrlHandler. Each dispatch call creates a fresh handler.
 */
package com.talvenix.xzg.route;

import android.app.Activity;
import android.net.Uri;

/**
 * [URL路由管理类]
 */
public class UrlDispatcher {
    /**
     * These fields are set only in the constructor, so repeated dispatch calls route the same URL
     * the same way.
     */
    private Activity activity;
    private String url;
    private String referer;

    public UrlDispatcher(Activity activity, String url, String referer) {
        this.activity = activity;
        this.url = url;
        this.referer = referer;
    }

    public boolean dispatch() {
        String host = Uri.parse(url).getHost();
        String scheme = Uri.parse(url).getScheme();
        // The scheme comparison is case-sensitive, so "TEL:" would not take this branch.
        if (scheme.equals("tel")) {
            return new CallPhoneHandler().handle(activity, url, referer);
        } else if (scheme.equals("app") || scheme.equals("zlxzg") || scheme.equals("api")) {
            // Each host comparison puts the literal first. A null host therefore matches nothing
            // and reaches the fallback.
            if ("risktest".equals(host)) {//提交评估
                return new RiskTestSubmitHandler().handle(activity, url, referer);
            } else if ("buy".equals(host)) {//购买基金
                return new InvestUrlHandler().handle(activity, url, referer);
            } else if ("browser".equals(host) || "sa_browser".equals(host)) {//打开浏览器
                return new WebViewUrlHandler().handle(activity, url, referer);
            } else if ("regist".equals(host)) {//报名
                return new ServiceBuyUrlHandler().handle(activity, url, referer);
            } else if ("risk".equals(host)) {//风险评级
                return new RiskTestUrlHandler().handle(activity, url, referer);
            } else if ("service".equals(host)) {//服务报名
                return new ServiceHandler().handle(activity, url, referer);
            } else if ("customization".equals(host)) {//定制化通用模板
                return new CustomizeUrlHandler().handle(activity, url, referer);
            } else if ("service-detail".equals(host)) {//服务详情页
                // Both service-detail hosts map to the same handler.
                return new ServiceDetailHandler().handle(activity, url, referer);
            } else if ("service-detail3.0".equals(host)) {//服务详情页
                return new ServiceDetailHandler().handle(activity, url, referer);
            } else if ("invest4.0".equals(host)) {//切换到投资页
                return new InvestHandler().handle(activity, url, referer);
            } else if ("product-detail3.0".equals(host)) {//产品详情页
                return new ServiceDetailUrlHandler().handle(activity, url, referer);
            } else if ("mip".equals(host)) {//跳转基礎投資
                return new FundInvestUrlHandler().handle(activity, url, referer);
            } else if ("evaluateRisk".equals(host)) {//风险评估
                return new MakeServeUrlHandler().handle(activity, url, referer);
            }
        }
        // Reached for any other scheme and for unknown or missing hosts under the app, zlxzg and
        // api schemes.
        return new NoopUrlHandler().handle(activity, url, referer);
    }
}
