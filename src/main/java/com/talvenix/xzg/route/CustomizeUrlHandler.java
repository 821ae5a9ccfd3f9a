/*
 * Handles a customized-service link. It reads serviceType and positionTitle from the link, stores
 * the id in Navigator.currentServiceId, then routes by login and risk-test state. Logged-out users
 * go to login/register, tagged by whether the current page is the invest page or the XUEZHANGGUI
 * page. Logged-in users without a risk test get the risk questionnaire with a customization
 * parameter. Users with a test have the service queried through AccountApi behind a loading
 * dialog, and the reply opens either the questionnaire or the first service's detail page. The
 * method returns true on every path.
 */
package com.talvenix.xzg.route;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.talvenix.common.http.callback.HttpCallback;
import com.talvenix.common.util.ToastUtils;
import com.talvenix.xzg.HTTPUrl;
import com.talvenix.xzg.analytics.TrackingEvents;
import com.talvenix.xzg.api.AccountApi;
import com.talvenix.xzg.bean.FundServeInfos;
import com.talvenix.xzg.helper.Navigator;
import com.talvenix.xzg.helper.ServiceUrlBuilder;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.base.CommonWebViewActivity;
import com.talvenix.xzg.widget.LoadingDialog;

import okhttp3.Call;

public class CustomizeUrlHandler {
    public boolean handle(Activity activity, String url, String currentUrl) {
        //定制服务

        String serviceId = null;
        String positionTitle = null;
        String from = null;
        //从定制服务进来的行为区别
        try {
            // The id comes from the serviceType parameter, not serviceId as in the other handlers;
            // a missing parameter gives null, which is passed on as is.
            positionTitle = Uri.parse(url).getQueryParameter("positionTitle");
            serviceId = Uri.parse(url).getQueryParameter("serviceType");
            // from is set only after both reads succeed, so it stays null if parsing throws.
            from = "customization";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stored statically so RiskTestSubmitHandler can query the same service after the
        // questionnaire is submitted.
        Navigator.currentServiceId = serviceId;
        if (!UserSession.checkLoginStatus()) {//未登录
            // contains is tested against the whole current URL, INVEST first, so a URL holding
            // both markers counts as the invest page.
            if (currentUrl.contains(HTTPUrl.INVEST)) {//来自定定投页
                Navigator.openLoginRegisterFrom(activity, -1, "invest", null, null, from);
            } else if (currentUrl.contains(HTTPUrl.XUEZHANGGUI)) {//来自雪掌柜
                Navigator.openLoginRegisterFrom(activity, -1, "main", positionTitle, null, from);
            } else {//来自其他
                Navigator.openLoginRegister(activity);
            }
        } else {//已经登录
            // All three branches open the same questionnaire URL. They differ only in the tracking
            // event: the invest branch reports after starting the activity, the XUEZHANGGUI branch
            // reports before, and the last branch reports nothing.
            if (!UserSession.getUserInfo().isHasRiskTest()) {//没有风险测评
                if (currentUrl.contains(HTTPUrl.INVEST)) {//来自定定投
                    CommonWebViewActivity.startWebViewActivity(activity, "风险测评", HTTPUrl.URL_RISK_QUESTION_TEST + "&mctcustno=" + UserSession.getMctCustNo() + "&customization=" + from);
                    TrackingEvents.reportStartRiskAppraisalWithTitle(activity, "投资", "马上定制");
                } else if (currentUrl.contains(HTTPUrl.XUEZHANGGUI)) {//来自雪掌柜
                    TrackingEvents.reportStartRiskAppraisalWithTitle(activity, "我的", "马上定制");
                    CommonWebViewActivity.startWebViewActivity(activity, "风险测评", HTTPUrl.URL_RISK_QUESTION_TEST + "&mctcustno=" + UserSession.getMctCustNo() + "&customization=" + from);
                } else {//来自其他
                    CommonWebViewActivity.startWebViewActivity(activity, "风险测评", HTTPUrl.URL_RISK_QUESTION_TEST + "&mctcustno=" + UserSession.getMctCustNo() + "&customization=" + from);
                }
            } else {//有风险测评
                // Shown before the request is sent and dismissed in both callbacks; a null
                // response only dismisses it.
                final LoadingDialog loadingDialog = new LoadingDialog(activity);
                loadingDialog.show();
                AccountApi.queryServiceInfo(serviceId, new HttpCallback<FundServeInfos>() {

                    @Override
                    public void onSuccess(FundServeInfos response) {
                        loadingDialog.dismiss();
                        if (response != null) {
                            try {
                                String rstcode = response.getRstcode();
                                // Result code 100006 sends the user back to the questionnaire,
                                // this time without the customization parameter; any other code
                                // opens the first listed service.
                                if (!TextUtils.isEmpty(rstcode) && rstcode.equals("100006")) {
                                    CommonWebViewActivity.startWebViewActivity(activity, "风险测评",
                                            HTTPUrl.URL_RISK_QUESTION_TEST + "&mctcustno=" + UserSession.getMctCustNo());
                                } else {
                                    // An empty list opens nothing, while a null list throws into
                                    // the catch below, which shows a retry toast.
                                    if (response.getDatalist().size() > 0) {
                                        String serviceId = response.getDatalist().get(0).getServiceid();
                                        CommonWebViewActivity.startWebViewActivity(activity, "服务详情", ServiceUrlBuilder.buildServiceDetailUrl(serviceId), false, false);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.showToastOnAnyThread("服务信息获取失败，请稍后重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception exception) {
                        ToastUtils.showToastOnAnyThread(exception.getMessage());
                        loadingDialog.dismiss();
                    }
                });
            }
        }
        return true;
    }
}
