/*
 * Handles the link sent when the risk questionnaire is submitted. It parses the answers and risk
 * level from that link and saves them to preferences, and also to the session when logged in. It
 * then posts two EventBus events and picks the next screen from parameters of the current page's
 * URL. A customized-service flow queries the service stored in Navigator.currentServiceId; a
 * purchase flow with serviceId and operation starts the buy flow; anything else opens
 * ChangeRiskActivity. Afterwards each stacked CommonWebViewActivity on a service-detail page is
 * reloaded, and this activity is finished.
 */
package com.talvenix.xzg.route;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.talvenix.common.event.MessageEvent;
import com.talvenix.common.http.callback.HttpCallback;
import com.talvenix.common.util.ActivityStack;
import com.talvenix.common.util.StringUtils;
import com.talvenix.common.util.ToastUtils;
import com.talvenix.xzg.HTTPUrl;
import com.talvenix.xzg.analytics.TrackingEvents;
import com.talvenix.xzg.api.AccountApi;
import com.talvenix.xzg.bean.FundServeInfos;
import com.talvenix.xzg.bean.RiskBean;
import com.talvenix.xzg.helper.Navigator;
import com.talvenix.xzg.helper.PreferenceHelper;
import com.talvenix.xzg.helper.ServiceUrlBuilder;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.base.CommonWebViewActivity;
import com.talvenix.xzg.ui.user.settings.ChangeRiskActivity;
import com.talvenix.xzg.widget.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Call;

public class RiskTestSubmitHandler {
    public boolean handle(final Activity activity, String url, String currentUrl) {
        //风险测评提交结果
        UserSession.loginChecked = false;
        Uri uri = Uri.parse(url);
        String answer = uri.getQueryParameter("answer");
        String question = uri.getQueryParameter("question");
        String invalidDt = uri.getQueryParameter("invalidDt");
        int riskLevel = StringUtils.toInt(uri.getQueryParameter("risklevel"));
        String fundType = uri.getQueryParameter("fundtype");


        // The bean is saved to preferences even when logged out; only the session copy below
        // requires a login.
        RiskBean riskBean = new RiskBean();
        riskBean.setQuestion(question);
        riskBean.setFundType(fundType);
        riskBean.setAnswer(answer);
        riskBean.setRiskLevel(riskLevel);
        PreferenceHelper.saveRiskBean(activity, riskBean);

        if (UserSession.checkLoginStatus()) {
            UserSession.saveRiskLevel(riskBean.getRiskLevel());
            UserSession.saveInvalidDate(invalidDt);
        }
        // Both events are posted after the risk data is saved and before any navigation starts.
        EventBus.getDefault().post(new MessageEvent(30022));
        activity.setTitle("定制服务");

        String from = Uri.parse(currentUrl).getQueryParameter("from");
        EventBus.getDefault().post(new MessageEvent(30002));

        // These parameters come from currentUrl, the page that sent the link, not from the
        // submitted link; RiskTestUrlHandler appends from and CustomizeUrlHandler appends
        // customization to the questionnaire URL.
        final String serviceId = Uri.parse(currentUrl).getQueryParameter("serviceId");
        String customization = Uri.parse(currentUrl).getQueryParameter("customization");
        String keyWay = Uri.parse(currentUrl).getQueryParameter("keyway");
        String operation = Uri.parse(currentUrl).getQueryParameter("operation");
        String detailUrl = HTTPUrl.SERVICE_DETAIL + "&mctcustno="
                + UserSession.getUserInfo().getMctcustno()
                + "&risklevel="
                + riskBean.getRiskLevel();
        // Only the exact value customization, which CustomizeUrlHandler appends, takes this
        // branch.
        if ("customization".equals(customization)) {
            final LoadingDialog loadingDialog = new LoadingDialog(activity);
            loadingDialog.show();
            // Uses the id stored by CustomizeUrlHandler rather than the serviceId read from the
            // current URL.
            AccountApi.queryServiceInfo(Navigator.currentServiceId, new HttpCallback<FundServeInfos>() {

                @Override
                public void onSuccess(FundServeInfos response) {
                    // The dialog may already have been dismissed below, so it is dismissed here
                    // only if it is still showing.
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    if (response != null) {
                        try {
                            String rstcode = response.getRstcode();
                            // Same handling as in CustomizeUrlHandler: code 100006 reopens the
                            // questionnaire, any other code opens the first listed service's
                            // detail page, and an empty list opens nothing.
                            if (!TextUtils.isEmpty(rstcode) && rstcode.equals("100006")) {
                                CommonWebViewActivity.startWebViewActivity(activity, "风险测评",
                                        HTTPUrl.URL_RISK_QUESTION_TEST + "&mctcustno=" + UserSession.getMctCustNo());
                            } else {
                                if (response.getDatalist().size() > 0) {
                                    String serviceId = response.getDatalist().get(0).getServiceid();
                                    CommonWebViewActivity.startWebViewActivity(activity, "服务详情", ServiceUrlBuilder.buildServiceDetailUrl(serviceId), false, false);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToastOnAnyThread("获取服务信息失败");
                        }
                    }
                }

                @Override
                public void onError(Call call, Exception exception) {
                    ToastUtils.showToastOnAnyThread(exception.getMessage());
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            });
            // 当前页面随后即关闭，弹窗不可留存到页面销毁之后
            loadingDialog.dismiss();
        } else if (!StringUtils.isEmpty(serviceId) && !StringUtils.isEmpty(operation) && !"null".equals
                (operation)) {
            Navigator.startGcBuyFlow(activity, serviceId, operation);
        } else {
            // Fallback: serviceId, which may be null, and keyway travel as extras under serviceId
            // and KEY_WAY.
            activity.startActivity(new Intent(activity, ChangeRiskActivity.class)
                    .putExtra("serviceId", serviceId)
                    .putExtra("KEY_WAY", keyWay));
        }
        if ("customization".equals(customization)) {
            // The label joins the current URL's serviceId with 定制服务; an id of 12 gives 12定制服务.
            TrackingEvents.reportServiceDetails(activity, serviceId + "定制服务", "风险测评");
        }

        // Reloads each stacked CommonWebViewActivity whose URL contains service-detail, so detail
        // pages that are already open load again after the risk data changed.
        for (Activity activity1 : ActivityStack.getActivityStack()) {
            if (activity1 instanceof CommonWebViewActivity) {
                CommonWebViewActivity commonWebViewActivity = (CommonWebViewActivity) activity1;
                if (commonWebViewActivity.getWebUrl().contains("service-detail")) {
                    commonWebViewActivity.reloadWebview();
                }
            }
        }
        // Finished last, after the next screen has been started from it.
        activity.finish();
        return true;
    }
}
