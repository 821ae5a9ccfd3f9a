/*
 * Centralizes screen navigation: it builds Intents with string-keyed extras and starts activities,
 * web pages, fragments, dialogs and the Unicorn customer-service chat. The startServiceFlow
 * overloads fill in defaults and funnel into the eight-argument version. That version reads
 * UserSession and branches: an account without a bound card goes through startVerificationFlow; a
 * bound account with incomplete address or residency data gets a dialog; an account without a risk
 * test goes to the questionnaire web page; otherwise the service detail page or a buy fragment
 * opens. startGcBuyFlow follows a similar decision chain in a different order. The static
 * votePlanEnabled flag switches the buy step from BuyFragment to VotePlanFragment.
 */
package com.talvenix.xzg.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.talvenix.common.base.BaseFragment;
import com.talvenix.common.util.FragmentLauncher;
import com.talvenix.common.util.FundUtils;
import com.talvenix.common.util.StringUtils;
import com.talvenix.xzg.HTTPUrl;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.analytics.TrackingEvents;
import com.talvenix.xzg.bean.UserInfo;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.account.property.AddBankcardActivity;
import com.talvenix.xzg.ui.account.property.AipProductAllListActivity;
import com.talvenix.xzg.ui.account.property.TotalPropertyActivity;
import com.talvenix.xzg.ui.account.property.VerifiedActivity;
import com.talvenix.xzg.ui.account.property.VotePlanFragment;
import com.talvenix.xzg.ui.base.CommonWebViewActivity;
import com.talvenix.xzg.ui.buy.BuyFragment;
import com.talvenix.xzg.ui.buy.RelevancePeopleInfoActivity;
import com.talvenix.xzg.ui.gc.AssetProveListActivity;
import com.talvenix.xzg.ui.gc.GCBuyActivity;
import com.talvenix.xzg.ui.home.MainActivity;
import com.talvenix.xzg.ui.user.account.ForgetPasswordActivity;
import com.talvenix.xzg.ui.user.account.LoginActivity;
import com.talvenix.xzg.ui.user.account.LoginRegisterActivity;
import com.talvenix.xzg.ui.user.account.RegisterActvity;
import com.talvenix.xzg.ui.user.settings.FirstTradePwdActivity;
import com.talvenix.xzg.widget.RemindDialog;
import com.talvenix.xzg.widget.RemindDialog2;

import java.util.ArrayList;

/**
 * 页面跳转辅助类
 */
public class Navigator {

    /**
     * 提示用户先设置交易密码
     */
    public static void showSetTradePasswordDialog(Context context) {
        // Only the submit button gets a listener here. It starts FirstTradePwdActivity from the
        // same context that showed the dialog.
        new RemindDialog.RemindDialogBuilder(context).setTitle("您还未设置交易密码")
                .setSubContent("请先设置交易密码").setSubmitText("去设置").setCancelText("取消")
                .setSubmitListener(new RemindDialog.OnSubmitListener() {
                    @Override
                    public void onSubmit(View view) {
                        context.startActivity(new Intent(context, FirstTradePwdActivity.class));
                    }
                }).build().show();
    }

    /**
     * 打开添加银行卡页面
     *
     * @param context   context
     * @param icName    开户名称
     * @param keyWay    被谁调用
     * @param icNumber  身份证号
     */
    public static void openAddBankcardActivity(Context context, String icName, int keyWay,
                                               String icNumber, String flag, int pageFrom, String leadToBuy,
                                               String serviceId, String customization, String operation) {
        // Extra keys are plain strings shared with the receiving screen, so any rename must happen
        // on both sides. pageFrom is not put into the Intent; it only goes into the tracking event
        // below.
        Intent intent = new Intent(context, AddBankcardActivity.class);
        intent.putExtra("name", icName);
        intent.putExtra("icNumber", icNumber);
        intent.putExtra("KEY_WAY", keyWay);
        intent.putExtra("entranceName", flag);
        intent.putExtra("lead_to_buy", leadToBuy);
        intent.putExtra("serviceId", serviceId);
        intent.putExtra("customization", customization);
        intent.putExtra("operation", operation);
        context.startActivity(intent);
        // Tracking needs the activity title and class name, so with a non-Activity context the
        // screen still opens but no event is reported.
        if (context instanceof Activity) {
            Activity self = (Activity) context;
            TrackingEvents.reportStartBindBankCard(self.getTitle(), self.getClass().getSimpleName(), flag, pageFrom);
        }
    }

    /**
     * 设置七鱼用户信息
     */
    public static void setUnicornUserInfo(Context context) {
        YSFUserInfo ysfUserInfo = new YSFUserInfo();
        ysfUserInfo.userId = UserSession.getMctCustNo();
        // The data payload is built from session fields before the empty-number check, so these
        // getters run even when no customer number is stored.
        ysfUserInfo.data = FundUtils.buildUserInfoArray(UserSession.getUserInfo().getCustname(),
                UserSession.getUserInfo().getMobileno(),
                UserSession.getEmail(),
                UserSession.getMctCustNo(),
                UserSession.getUserInfo().getIdno(),
                context.getString(FundUtils.getAccountStatusText(UserSession.getUserInfo().getSpxzgtype()))).toJSONString();

        // With an empty customer number the chat user info is set to null rather than to the
        // half-filled object built above.
        if (TextUtils.isEmpty(UserSession.getMctCustNo())) {
            Unicorn.setUserInfo(null);
            return;
        }
        Unicorn.setUserInfo(ysfUserInfo);
    }

    static void openRelevancePeopleInfoWithOperation(Activity activity, String serviceId, String operation, View v) {
        // Entry code 100 is the same value the verification and GC flows use when they start an
        // account-related screen.
        activity.startActivity(new Intent(activity, RelevancePeopleInfoActivity.class)
                .putExtra("KEY_WAY", 100)
                .putExtra("serviceId", serviceId)
                .putExtra("operation", operation));
    }

    static void openRelevancePeopleInfo(Activity activity, View v) {
        activity.startActivity(new Intent(activity, RelevancePeopleInfoActivity.class)
                .putExtra("KEY_WAY", 100));
    }

    /**
     * 以服务详情为标题打开网页
     */
    private static void openServiceDetailWebView(Activity activity, String url) {
        // The title comes from application resources, so it does not depend on the activity's own
        // resources.
        String title = TApplication.getInstance().getString(R.string.service_detail);
        CommonWebViewActivity.startWebViewActivity(activity, title, url, false, false);
    }

    public static void openInvestPage(Activity activity, int riskLevel) {
        openInvestPageFrom(activity, riskLevel, null);
    }

    public static void openInvestPageFrom(Activity activity, int riskLevel, String from) {
        // Values are appended as-is. For example, riskLevel 3 with from "home" adds
        // "&risklevel=3&from=home", and a null from adds nothing.
        String url = HTTPUrl.INVEST + "&risklevel=" + riskLevel;
        if (from != null) {
            url += "&from=" + from;
        }
        openServiceDetailWebView(activity, url);
    }

    /**
     * 开启服务入口
     *
     * @param activity    activity
     * @param keyWay      入口
     * @param from        服务名称
     * @param leadToBuy   来源
     * @param serviceId   服务id
     * @param customization 自定义标识
     * @param operation   特定操作
     */
    public static void startServiceFlow(Activity activity, int keyWay, String from, String leadToBuy,
                                        String serviceId, String customization, boolean isAip, String operation) {
        // The order of checks decides the path. Card binding comes first, then profile
        // completeness, then the risk test, and only then the purchase screen.
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo.isBindCard()) {
            //绑卡
            if (StringUtils.isEmpty(userInfo.getAddr())
                    || "9".equals(UserSession.getUserInfo().getForeignerinfo().getResidenttype())
                    || StringUtils.isEmpty(UserSession.getUserInfo().getForeignerinfo().getResidenttype())) {
                new RemindDialog2.RemindDialog2Builder(activity)
                        .setContent(activity.getString(R.string.finish_info))
                        .setSubmitText(activity.getString(R.string.finish_info_now))
                        .hideTitle()
                        .setSubmitListener(RelevanceInfoListener.create(activity))
                        .showDialog();
            } else {
                //去风险测评
                if (!UserSession.getUserInfo().isHasRiskTest()) {
                        // Tracking is chosen before the questionnaire opens. isAip wins first, and
                        // the list-page check passes when the current activity's simple name is
                        // contained in AipProductAllListActivity's name. Otherwise keyWay 100 with
                        // "服务详情" in from, then keyWay 10 with a non-empty serviceId, then keyWay
                        // 30 each report their own label. Any other keyWay, such as the default
                        // -1000, reports nothing. String concatenation turns a null serviceId into
                        // the text "null".
                        if (isAip) {
                            //从定投列表页进入
                            if (AipProductAllListActivity.class.getSimpleName().contains(activity.getClass().getSimpleName())) {
                                TrackingEvents.reportStartRiskAppraisalWithTitle(activity, serviceId + from, "定投列表服务详情");
                            } else {
                                TrackingEvents.reportStartRiskAppraisalWithTitle(activity, serviceId + from, "定投");
                            }
                        } else if (100 == keyWay && from != null && from.contains("服务详情")) {
                            TrackingEvents.reportStartRiskAppraisalWithTitle(activity, serviceId + from, "参与");
                        } else if (10 == keyWay) {
                            if (!StringUtils.isEmpty(serviceId)) {
                                TrackingEvents.reportStartRiskAppraisalWithTitle(activity, serviceId + "投资", from);
                            }
                        } else if (30 == keyWay) {
                            //源组件：首页
                            //目标组件：风险测评
                            TrackingEvents.reportStartRiskAppraisalWithTitle(activity, serviceId + "首页", from);
                        }
                    // keyWay and customization travel in the query so the questionnaire page
                    // receives the entry context. Null values become the text "null".
                    String url = HTTPUrl.URL_RISK_QUESTION_TEST +
                            "&mctcustno=" + UserSession.getMctCustNo() +
                            "&serviceId=" + serviceId +
                            "&customization=" + customization +
                            "&keyway=" + keyWay;
                    CommonWebViewActivity.startWebViewActivity(activity, "风险测评", url);
                } else {
                    // Only the exact customization value "customization" opens the service detail
                    // web page. Anything else, including null, goes to a purchase fragment with
                    // serviceId in its Bundle.
                    if ("customization".equals(customization) && UserSession.getUserInfo().isHasRiskTest()) {
                        String url = ServiceUrlBuilder.buildServiceDetailUrl(serviceId);
                        CommonWebViewActivity.startWebViewActivity(activity, "服务详情", url, false, false);
                    } else {
                        //购买申请
                        Bundle b = new Bundle();
                        b.putString("serviceId", serviceId);
                        // votePlanEnabled is a process-wide static. While it stays true, every
                        // later purchase through this path opens VotePlanFragment, even when isAip
                        // is false.
                        if (isAip || votePlanEnabled) {
                            FragmentLauncher.startFragment(activity, VotePlanFragment.class, b);
                        } else {
                            FragmentLauncher.startFragment(activity, BuyFragment.class, b);
                        }
                    }
                }
            }
        } else {
            //开户
            if (StringUtils.isNotEmpty(from)){
                TrackingEvents.reportStartAuthenticateIdentity(serviceId + from, activity.getClass().getSimpleName(), leadToBuy);
            } else {
                //从定投列表页进入
                if (activity.getClass().getSimpleName().equals(AipProductAllListActivity.class.getSimpleName())) {
                    TrackingEvents.reportStartAuthenticateIdentity(serviceId + "定投计划", activity.getClass().getSimpleName(), "立即参与");
                } else if (!StringUtils.isEmpty(customization)) {
                    TrackingEvents.reportStartAuthenticateIdentity(serviceId + "定制服务", activity.getClass().getSimpleName(), "立即参与");
                } else {
                    TrackingEvents.reportStartAuthenticateIdentity(serviceId + FundUtils.getTabName(MainActivity.currentTabIndex),
                            activity.getClass().getSimpleName(), "立即参与");
                }
            }
            // Verification always starts with keyWay 100, whatever keyWay the caller passed in.
            startVerificationFlow(activity, 100, from, leadToBuy, serviceId, customization, operation);
        }
        notifyServiceFlow(activity, userInfo, keyWay, from);
    }

    private static void notifyServiceFlow(Activity activity, UserInfo userInfo, int keyWay, String from) {


    }

    /**
     * 开启服务入口
     *
     * @param activity  activity
     * @param keyWay    入口
     * @param from      服务名称
     * @param leadToBuy 来源
     * @param serviceId 服务id
     * @param isAip     是否定投
     */
    public static void startServiceFlow(Activity activity, int keyWay, String from, String leadToBuy,
                                        String serviceId, String customization, boolean isAip) {
        startServiceFlow(activity, keyWay, from, leadToBuy, serviceId, customization, isAip, null);
    }

    public static void startServiceFlow(Activity activity, int keyWay, String from, String leadToBuy, String serviceId, String customization) {
        startServiceFlow(activity, keyWay, from, leadToBuy, serviceId, customization, false);
    }

    public static void startServiceFlow(Activity activity, int keyWay, String from, String leadToBuy) {
        startServiceFlow(activity, keyWay, from, leadToBuy, null, null, false);
    }

    public static void startServiceFlow(Activity activity, int keyWay, String from) {
        startServiceFlow(activity, keyWay, from, null);
    }

    public static void startServiceFlow(Activity activity, int keyWay) {
        startServiceFlow(activity, keyWay, null);
    }

    /**
     * The overloads chain down to the full version with defaults. This one ends as keyWay -1000,
     * from, leadToBuy, serviceId, customization and operation all null, and isAip false.
     */
    public static void startServiceFlow(Activity activity) {
        startServiceFlow(activity, -1000);
    }

    /**
     * 开启购买流程
     *
     * @param activity  activity
     * @param serviceId 服务id
     * @param operation 操作
     */
    public static void startGcBuyFlow(Activity activity, String serviceId, String operation) {
        // Unlike startServiceFlow, this flow checks the risk test before anything else, so an
        // account with no risk test and no bound card gets the questionnaire first.
        UserInfo userInfo = UserSession.getUserInfo();
        if (!userInfo.isHasRiskTest()) {
            // This questionnaire URL carries operation rather than customization and keyway.
            String url = HTTPUrl.URL_RISK_QUESTION_TEST +
                    "&mctcustno=" + UserSession.getMctCustNo() +
                    "&serviceId=" + serviceId +
                    "&operation=" + operation;
            CommonWebViewActivity.startWebViewActivity(activity, "风险测评", url);
        } else if (userInfo.isBindCard() && (StringUtils.isEmpty(userInfo.getAddr())
                || "9".equals(UserSession.getUserInfo().getForeignerinfo().getResidenttype())
                || StringUtils.isEmpty(UserSession.getUserInfo().getForeignerinfo().getResidenttype()))) {
            new RemindDialog2.RemindDialog2Builder(activity)
                    .setContent(activity.getString(R.string.finish_info))
                    .setSubmitText(activity.getString(R.string.finish_info_now))
                    .hideTitle()
                    .setSubmitListener(OperationRelevanceListener.create(activity, serviceId, operation))
                    .showDialog();
        } else if (!userInfo.isBindCard()) {
            //开户
            startVerificationFlow(activity, 100, "", "", serviceId, "", operation);
        } else if ("N".equals(UserSession.getUserInfo().getAssetcheckstatus())
                || "F".equals(UserSession.getUserInfo().getAssetcheckstatus())) {
            activity.startActivity(new Intent(activity, AssetProveListActivity.class)
                    .putExtra("KEY_WAY", 100)
                    .putExtra("serviceId", serviceId));
        } else {
            activity.startActivity(new Intent(activity, GCBuyActivity.class)
                    .putExtra("serviceId", serviceId));
        }
    }

    /**
     * 打开登陆注册页面
     */
    public static void openLoginRegister(Context context) {
        // keyWay -1 with null from and leadToBuy is the default for a plain login/register entry.
        openLoginRegisterFrom(context, -1, null, null);
    }

    /**
     * 打开登陆注册页面
     */
    public static void openLoginRegisterFrom(Context context, String from) {
        openLoginRegisterFrom(context, -1, from, null);
    }


    public static void openLoginRegisterFrom(Context context, int keyWay, String from, String leadToBuy) {
        openLoginRegisterFrom(context, keyWay, from, leadToBuy, null, null);
    }

    public static void openLoginRegisterFrom(Context context, int keyWay, String from, String leadToBuy, String serviceId, String customization) {
        // Any exception from building or starting the Intent is printed and swallowed, so callers
        // always return normally.
        try {
            // The null literal cannot bind to the boolean parameter, so Java picks the String
            // operation overload of openLoginRegister.
            openLoginRegister(context, keyWay, from, leadToBuy, serviceId, customization, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开登录注册页面
     */
    public static void openLoginRegister(Context context, int keyWay, String from, String leadToBuy,
                                         String serviceId, String customization, boolean isAip) {
        // This overload always sends an empty operation and adds the isaip flag. leadToBuy travels
        // under the key "position" in both overloads.
        Intent intent = new Intent(context, LoginRegisterActivity.class);
        intent.putExtra("KEY_WAY", keyWay);
        intent.putExtra("from", from);
        intent.putExtra("position", leadToBuy);
        intent.putExtra("serviceId", serviceId);
        intent.putExtra("customization", customization);
        intent.putExtra("operation", "");
        intent.putExtra("isaip",isAip);
        context.startActivity(intent);
        // overridePendingTransition exists only on Activity, so a non-Activity context opens the
        // page with the default transition.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.bottom_in, R.anim.no_anim);
        }
    }

    public static void openLoginRegister(Context context, int keyWay, String from, String leadToBuy,
                                         String serviceId, String customization, String operation) {
        // Unlike the boolean overload, this one forwards the caller's operation and puts no isaip
        // extra.
        Intent intent = new Intent(context, LoginRegisterActivity.class);
        intent.putExtra("KEY_WAY", keyWay);
        intent.putExtra("from", from);
        intent.putExtra("position", leadToBuy);
        intent.putExtra("serviceId", serviceId);
        intent.putExtra("customization", customization);
        intent.putExtra("operation", operation);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.bottom_in, R.anim.no_anim);
        }
    }

    /**
     * @param accountNum 用户名
     * @param keyWay     入口
     * @param from       从哪个地方跳转
     */
    public static void openLoginActivity(Context context, String accountNum, int keyWay, String from, String
            serviceId, String customization, String operation, boolean isAip) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("KEY_WAY", keyWay)
                .putExtra("accountNum", accountNum)
                .putExtra("from", from)
                .putExtra("operation", operation)
                .putExtra("serviceId", serviceId)
                .putExtra("customization", customization)
                .putExtra("isaip", isAip);
        context.startActivity(intent);
    }

    public static void openRegisterActivity(Context context, String accountNum, String from, String
            serviceId, String customization, String operation) {

        // The register screen receives no KEY_WAY or isaip extra, unlike the login screen.
        Intent intent = new Intent(context, RegisterActvity.class);
        intent.putExtra("accountNum", accountNum);
        intent.putExtra("from", from);
        intent.putExtra("serviceId", serviceId);
        intent.putExtra("operation", operation);
        intent.putExtra("customization",customization);
        context.startActivity(intent);
    }

    public static void openTotalProperty(Context context, ArrayList<? extends Parcelable> dataList, double market, String time, String title) {
        context.startActivity(new Intent(context, TotalPropertyActivity.class)
                .putParcelableArrayListExtra("dataList", dataList)
                .putExtra("market", market)
                .putExtra("time", time)
                .putExtra("title", title));
    }

    /**
     * 打开首页
     */
    public static void openMainActivity(Context context) {
        openMainActivity(context, -1);
    }

    /**
     * Process-wide mutable static: any caller can set it, and the value persists until reassigned.
     */
    public static String currentServiceId = null;

    /**
     * Read by startServiceFlow; setting it to true routes later purchases to VotePlanFragment.
     */
    public static boolean votePlanEnabled = false;

    /**
     * 打开首页
     *
     * @param mainCheckIndex {@link com.talvenix.xzg.ui.home.MainActivity}
     */
    public static void openMainActivity(Context context, int mainCheckIndex) {
        // A null successRegisterKey and a mainCheckIndex of -1 are the defaults the shorter
        // overloads pass down.
        openMainActivity(context, null, mainCheckIndex);
    }

    public static void openMainActivity(Context context, String successRegisterKey) {
        openMainActivity(context, successRegisterKey, -1);
    }

    /**
     * 打开首页
     *
     * @param mainCheckIndex {@link com.talvenix.xzg.ui.home.MainActivity}
     */
    public static void openMainActivity(Context context, String successRegisterKey, int mainCheckIndex) {
        context.startActivity(new Intent(context, MainActivity.class)
                .putExtra("successRegisterKey", successRegisterKey)
                .putExtra("mainCheckIndex", mainCheckIndex));
    }


    public static void openMainActivity(Context context, String successRegisterKey, int mainCheckIndex, String leadToBuy) {
        // Same as the three-argument version, plus leadToBuy stored under the key
        // "leadtoLoginRegister".
        context.startActivity(new Intent(context, MainActivity.class)
                .putExtra("successRegisterKey", successRegisterKey)
                .putExtra("mainCheckIndex", mainCheckIndex)
                .putExtra("leadtoLoginRegister", leadToBuy));
    }

    /**
     * 打开找回密码入口
     *
     * @param context    context
     * @param accountNum 账户
     */
    public static void openForgetPasswordActivity(Context context, String accountNum) {
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        intent.putExtra("accountNum", accountNum);
        context.startActivity(intent);
    }

    /**
     * 开启开户流程
     *
     * @param from    源父组件title
     */
    public static void startVerificationFlow(Context context, int keyWay, String from) {
        startVerificationFlow(context, keyWay, from, null, null, null);
    }

    /**
     * 开启开户流程（如果已实名则继续绑卡，未实名则进行实名，绑卡）
     *
     * @param context   context
     */
    public static void startVerificationFlow(Context context, int keyWay, String from, String leadToBuy,
                                             String serviceId, String customization) {
        startVerificationFlow(context, keyWay, from, leadToBuy, serviceId, customization, null);
    }

    /**
     * 开启开户流程（如果已实名则继续绑卡，未实名则进行实名，绑卡）
     *
     * @param context   context
     * @param from      源父组件title
     * @param leadToBuy 从哪个地方（比如首页的推荐）跳转过去进行实名的
     * @param serviceId 服务编号id
     * @param operation 开户之后如果有下一步操作
     */
    public static void startVerificationFlow(Context context, int keyWay, String from, String leadToBuy,
                                             String serviceId, String customization, String operation) {
        // The bank card page needs a customer name; without one the user goes to
        // VerifiedActivity. A verified user's name and id number go along for the card request.
        if (!TextUtils.isEmpty(UserSession.getUserInfo().getCustname())) {
            // Page origin 0 is used here, and from becomes the bank card screen's entrance name.
            openAddBankcardActivity(context, UserSession.getUserInfo().getCustname(), keyWay,
                    UserSession.getUserInfo().getIdno(), from, 0, leadToBuy, serviceId, customization, operation);
        } else {
            openVerifiedActivity(context, keyWay, from, leadToBuy, serviceId, customization, operation);//直接去实名验证
        }
    }

    private static void openVerifiedActivity(Context context, int keyWay, String from, String leadToBuy,
                                             String serviceId, String customization, String operation) {
        // Carries the same routing extras as the bank card screen except name and id number, with
        // leadToBuy under "lead_to_buy".
        Intent intent = new Intent(context, VerifiedActivity.class);
        intent.putExtra("KEY_WAY", keyWay);
        intent.putExtra("from", from);
        intent.putExtra("serviceId", serviceId);
        intent.putExtra("customization", customization);
        intent.putExtra("operation", operation);
        intent.putExtra("lead_to_buy", leadToBuy);
        context.startActivity(intent);
    }

    public static void updateUnreadBadge(BaseFragment fragment, boolean isNeedToShow) {
        int count = UserSession.getUserInfo().getUnreadcount();
        // messageView is only ever made visible here, never hidden. A false flag leaves its
        // current state unchanged.
        if (isNeedToShow) {
            fragment.messageView.setVisibility(View.VISIBLE);
        }
        // A count of 0 hides the badge, 1 to 99 shows the number (7 shows "7"), and anything above
        // 99 shows "···" (150 shows "···").
        if (count != 0) {
            fragment.unreadCountView.setVisibility(View.VISIBLE);
            fragment.unreadCountView.setText(count > 99 ? "···" : String.valueOf(count));
        } else {
            fragment.unreadCountView.setVisibility(View.GONE);
        }
    }

    public static void openCustomerService(Context context, String entranceName) {
        openCustomerService(context, entranceName, false);
    }

    public static void openCustomerService(Context context, String entranceName, boolean isUploadUserinfo) {
        // The one-argument overload passes false, so opening chat from it always reports a
        // tracking event.
        if (!isUploadUserinfo) {
            TrackingEvents.reportContactCustomerServiceByTitle(entranceName);
        }
        ConsultSource source = new ConsultSource("baidu.com", entranceName, "custom information string");
        // When the service is unavailable nothing opens and no message appears, although the
        // tracking event above may already have been sent.
        if (Unicorn.isServiceAvailable()) {
            Unicorn.openServiceActivity(context, context.getString(R.string.customer_service), source);
        }
    }

}
