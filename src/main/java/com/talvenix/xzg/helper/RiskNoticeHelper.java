/*
 * Shows risk-assessment dialogs and runs trade-password verification. showRiskNotices scans the
 * server's notices and can open both a mismatch dialog and an overdue dialog. Static fields keep
 * each open dialog so that a new call dismisses the old one, and the mismatch field is cleared on
 * dismiss. showPwdDialog wires an input dialog through PwdDialogListener to onPwdEntered and
 * submitDealPwd; only a server-confirmed success reaches PwdCompleteCallback and then
 * PasswordCallback.next.
 */
package com.talvenix.xzg.helper;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.talvenix.common.adapter.PageResult;
import com.talvenix.common.http.callback.HttpCallback;
import com.talvenix.common.event.MessageEvent;
import com.talvenix.xzg.HTTPUrl;
import com.talvenix.xzg.R;
import com.talvenix.xzg.analytics.TrackingEvents;
import com.talvenix.xzg.api.AccountApi;
import com.talvenix.xzg.bean.RiskLegalBean;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.account.property.presenter.HoldPresenterImpl;
import com.talvenix.xzg.ui.account.property.presenter.PropertyHomeContract;
import com.talvenix.xzg.ui.base.CommonWebViewActivity;
import com.talvenix.xzg.widget.InputDealPwdDialog;
import com.talvenix.xzg.widget.RemindDialog;
import com.talvenix.xzg.widget.RemindDialog2;

import java.util.List;

/**
 * Description : 风险评估提示帮助类
 */

public class RiskNoticeHelper {

    /**
     * Holds the mismatch dialog while it is open; ClearRiskDialogListener sets it back to null on
     * dismiss.
     */
    private static RemindDialog2 uselessRiskDialog;
    /**
     * Holds the last overdue dialog so that a repeat call can dismiss it first; it is not cleared
     * on dismiss.
     */
    private static RemindDialog outTimeRiskDialog;

    /**
     * 显示两个按钮的对话框
     * @param context   用于切换上下文
     * @param title     对话框标题
     * @param content   对话框内容
     * @param submit    确定按钮文字
     * @param listener  确定按钮点击监听
     */
    public static void showTwoButtonDialog(Context context, CharSequence title, CharSequence content,
                                           CharSequence submit, RemindDialog.OnSubmitListener listener) {
        // Any null argument leaves the builder's own setting in place.
        RemindDialog2.RemindDialog2Builder builder = new RemindDialog2.RemindDialog2Builder(context);
        if (title != null) {
            builder.setTitle(title);
        }
        if (submit != null) {
            builder.setSubmitText(submit);
        }
        if (content != null) {
            builder.setContent(content);
        }
        if (listener != null) {
            builder.setSubmitListener(listener);
        }
        builder.showDialog();
    }

    /**
     * 显示风险提示对话框
     * @param context   用于切换上下文
     * @param result    从服务器返回的风险提示依据
     */
    public static void showRiskNotices(Context context, RiskLegalBean result) {
        List<RiskLegalBean.DatalistBean> lists = result.getDatalist();
        if (lists != null) {
            boolean showUnUseful = false;
            boolean showOutTime = false;
            RiskLegalBean.DatalistBean tempBean = null;
            // A notice marked as risk-invalid counts only as overdue; otherwise notice types "1",
            // "2" and "3" count as a mismatch. The last mismatching notice is the one shown.
            for (RiskLegalBean.DatalistBean bean : lists) {
                boolean riskOutTime = bean.isRiskInvalid();
                boolean tempUnUseful = ("1".equals(bean.getNoticeType()) || "2".equals(bean.getNoticeType())
                        || "3".equals(bean.getNoticeType()));
                if (riskOutTime) {
                    showOutTime = true;
                } else if (tempUnUseful) {
                    showUnUseful = true;
                    tempBean = bean;
                }
            }

            // 风险等级不匹配
            if (showUnUseful) {
                // Dismisses any mismatch dialog still on screen, so only one is shown at a time.
                if (uselessRiskDialog != null && uselessRiskDialog.isShowing()) {
                    uselessRiskDialog.dismiss();
                }
                uselessRiskDialog = new RemindDialog2.RemindDialog2Builder(context)
                        .setContent(String.format(context.getResources().getString(R.string.risk_useless),
                                tempBean.getCustRiskName(), tempBean.getBuyRiskLevel()))
                        .setSubmitText(context.getResources().getString(R.string.i_know))
                        .showClose()
                        .setSubmitListener(RiskSubmitListener.create(context, tempBean))
                        .build();
                uselessRiskDialog.show();
                // Set after show(), so ClearRiskDialogListener releases the static reference once
                // the user closes the dialog.
                uselessRiskDialog.setOnDismissListener(ClearRiskDialogListener.getInstance());
            }

            // 风险测评超期
            if (showOutTime) {
                // 释放之前的对话框
                if (outTimeRiskDialog != null && outTimeRiskDialog.isShowing()) {
                    outTimeRiskDialog.dismiss();
                }
                // The overdue dialog can appear together with the mismatch dialog; its submit
                // button opens the retest page, and its cancel button has no listener.
                outTimeRiskDialog = buildRiskDialog(context,
                        context.getResources().getString(R.string.risk_out_time),
                        context.getResources().getString(R.string.retest_risk),
                        context.getResources().getString(R.string.next_time),
                        RiskRetestListener.create(context),
                        null);
            }
        }
    }


    /**
     * 提交风险测评了解
     * @param context   上下文切换用到
     * @param tempBean  提交测评成功后的实体
     */
    static void submitRiskKnow(Context context, RiskLegalBean.DatalistBean tempBean, View view) {
        HoldPresenterImpl holdPresenter = new HoldPresenterImpl();
        // Posts the notice's id and type; on success MessageEvent 30003 goes out on the default
        // EventBus, and a failure is ignored.
        holdPresenter.postKnow(context, String.valueOf(tempBean.getId()), tempBean.getNoticeType(), new PropertyHomeContract.PostKnowView() {
            @Override
            public void postKnowSuccess() {
                org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(30003));
            }

            @Override
            public void postKnowFailed() {

            }
        });
    }

    /**
     * The dialog argument is ignored; the static field is simply cleared.
     */
    static void clearUselessDialog(DialogInterface dialog) {
        uselessRiskDialog = null;
    }

    /**
     * 开始风险测评
     * @param context   用于进行上下文切换
     */
    static void openRiskRetest(Context context, View view) {
        // The query parameters tell the page it was opened from the overdue prompt and for which
        // customer number.
        String url = HTTPUrl.URL_RISK_QUESTION_TEST + "&from=riskOutTime&mctcustno=" + UserSession.getMctCustNo();
        CommonWebViewActivity.startWebViewActivity(context, context.getResources().getString(R.string.make_serve), url);
        // The analytics event needs an Activity, so other contexts open the page without
        // reporting.
        if (context instanceof Activity) {
            TrackingEvents.reportStartRiskAppraisalWithTitle((Activity) context,
                    "我的",
                    context.getResources().getString(R.string.retest_risk));
        }
    }

    /**
     * 用于显示风险评估提示
     */
    private static RemindDialog buildRiskDialog(Context context,
                                                        String content, String submit, String cancel,
                                                        RemindDialog.OnSubmitListener submitListener,
                                                        RemindDialog.OnCancelListener cancelListener) {
        RemindDialog dialog = new RemindDialog.RemindDialogBuilder(context)
                .setContent(content)
                .setSubmitText(submit)
                .setCancelText(cancel)
                .setSubmitListener(submitListener)
                .setCancelListener(cancelListener)
                .build();
        // The dismiss listener is attached after show(), and the dialog is returned so that the
        // caller can keep it in outTimeRiskDialog.
        dialog.show();
        dialog.setOnDismissListener(EmptyDismissListener.getInstance());
        return dialog;
    }

    static void onOutTimeDialogDismissed(DialogInterface dialog) {

    }

    /**
     * 调用本方法显示交易密码输入框，查看 {@link PasswordCallback#next } 以获取成功回调
     * @param context   用于显示输入框
     * @param passwordCallback  用于在调用 {@link PasswordCallback#next } 方法
     */
    public static void showPwdDialog(Context context, PasswordCallback passwordCallback) {
        InputDealPwdDialog dialog = new InputDealPwdDialog(context);
        dialog.setPwdCompleteListener(PwdDialogListener.create(dialog, context, passwordCallback));
        dialog.show();
    }

    static void onPwdEntered(InputDealPwdDialog dialog, Context context, PasswordCallback passwordCallback, String pwd) {
        // Loading starts before the request is sent; submitDealPwd stops it on failure or
        // dismisses the dialog on success.
        dialog.startLoading();
        submitDealPwd(context, dialog, pwd, PwdCompleteCallback.create(passwordCallback, pwd));
    }

    /**
     * 交易密码输入后的回调
     */
    public interface PasswordCallback {

        /**
         * 交易密码输入验证成功后将会触发本方法
         * @param pwd   验证成功的交易密码
         */
        void next(String pwd);
    }

    static void invokeNext(PasswordCallback callback, String pwd) {
        callback.next(pwd);
    }

    /**
     * Hides the dialog's back button while the password check is in flight and restores it only on
     * success. When the server rejects the password, it shows the remaining-attempts error if
     * errchance is present and clears the input for a retry, leaving the dialog open. On success,
     * callback.onComplete runs before the dialog is dismissed. A network error closes the dialog
     * and shows the error.
     */
    public static void submitDealPwd(Context context, final InputDealPwdDialog dialog, final String dealPwd, final CompletionCallback callback) {
        try {
            dialog.updateBackButton(InputDealPwdDialog.STATE_BACK_HIDDEN);
            AccountApi.resetPasswordWithCode(UserSession.getMctCustNo(),
                    UserSession.getSessionKey(),
                    dealPwd, new HttpCallback<PageResult>() {
                        @Override
                        public void onSuccess(PageResult result) {
                            if (!isSuccess()){

                                if (result.getErrchance() != null){
                                    ErrorHandler.showTradePwdError(context, getException(), result.getErrchance());
                                }
                                dialog.stopLoading();
                                dialog.resetInput();
                            }else {
                                callback.onComplete();
                                dialog.updateBackButton(InputDealPwdDialog.STATE_BACK_VISIBLE);
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onError(okhttp3.Call call, Exception e) {
                            dialog.stopLoading();
                            dialog.dismiss();
                            ErrorHandler.showError(context, e);
                        }
                    });
        } catch (Exception e) {
            // An exception thrown while starting the request closes the dialog and shows the
            // error.
            dialog.stopLoading();
            dialog.dismiss();
            ErrorHandler.showError(context, e);
        }
    }

    /**
     * 交易密码输入后旳回调
     */
    public interface CompletionCallback {

        /**
         * 交易密码输入验证成功后将会触发本方法
         */
        void onComplete();
    }
}
