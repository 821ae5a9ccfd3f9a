/*
 * Turns exceptions passed to callbacks into user feedback. A FundException shows its message,
 * either in a RemindDialog when the current screen is one of StoragePaths.tradePwdActivities or as
 * a toast otherwise; any other exception shows the generic network-failure string.
 * showTradePwdError handles a wrong trade password, choosing between a retry dialog and a
 * locked-account dialog from the remaining attempt count. Those dialogs' buttons use
 * ForgetPwdDialogListener and ForgetPwdLockedListener, which call back into the two
 * package-private methods here to open ForgetTradePwdLoginActivity.
 */
package com.talvenix.xzg.helper;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.view.View;

import com.talvenix.common.exception.FundException;
import com.talvenix.common.util.StringUtils;
import com.talvenix.common.util.ToastUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.manager.StoragePaths;
import com.talvenix.xzg.ui.user.account.ForgetTradePwdLoginActivity;
import com.talvenix.xzg.widget.RemindDialog;

public class ErrorHandler {

    /**
     * 回调错误提示信息（非交易密码）
     *
     * @param context 上下文
     * @param e       异常信息
     */
    public static void showError(Context context, Exception e) {
        // Both conditions must hold for the message to be shown. A null context therefore sends
        // even a FundException to the generic network-failure toast.
        if (e instanceof FundException && context != null) {
            for (int i = 0; i < StoragePaths.tradePwdActivities.size(); i++) {
                // Screens are matched by simple class name, so any class whose simple name equals
                // a listed one gets the dialog. The first match returns, so no toast follows it.
                if (context.getClass().getSimpleName().equals(
                        StoragePaths.tradePwdActivities.get(i).getSimpleName())) {
                    new RemindDialog.RemindDialogBuilder(context)
                            .setContent(e.getMessage())
                            .setIcon(0)
                            .showDialog();
                    return;
                }
            }
            ToastUtils.showToastOnAnyThread(e.getMessage());
        } else {
            ToastUtils.showToast(R.string.net_failed);
        }
    }

    /**
     * 回调密码输入错误后的提示信息（交易密码）
     *
     * @param context              上下文
     * @param e                    异常信息
     * @param remainPasswordTimes: 剩余密码输入次数
     */
    public static void showTradePwdError(Context context, Exception e, String remainPasswordTimes) {
        if (e instanceof FundException) {
            // Unlike showError, this matches by Class equality. It calls context.getClass()
            // without a null check, so context must be non-null whenever e is a FundException.
            if (StoragePaths.tradePwdActivities.contains(context.getClass())) {
                SpannableString remainPwdTimes = StringUtils.highlightText(
                        "您还可以输入%s次",
                        remainPasswordTimes,
                        context.getResources().getColor(R.color.f36635));
                // A remaining count above zero offers a retry or password recovery. Zero or a
                // negative count shows the locked message, which still carries the recovery
                // button.
                if (StringUtils.parseInt(remainPasswordTimes) > 0) {
                    new RemindDialog.RemindDialogBuilder(context)
                            .setContent("交易密码不正确")
                            .setSubContent(remainPwdTimes)
                            .setSubmitListener(ForgetPwdDialogListener.create(context))
                            .setSubmitText(context.getString(R.string.find_pwd))
                            .setCancelText(context.getString(R.string.retire_input))
                            .setIcon(0)
                            .showDialog();
                } else {
                    new RemindDialog.RemindDialogBuilder(context)
                            .setContent("输错密码次数过多,账户已锁定")
                            .setSubContent("您可以点击忘记交易密码")
                            .setSubmitListener(ForgetPwdLockedListener.create(context))
                            .setSubmitText(context.getString(R.string.find_pwd))
                            .setCancelText(context.getString(R.string.cancel))
                            .setIcon(0)
                            .showDialog();
                }
            } else {
                ToastUtils.showToastOnAnyThread(e.getMessage());
            }
        } else {
            ToastUtils.showToast(R.string.net_failed);
        }
    }

    /**
     * 输错密码进入忘记交易密码界面
     *
     * @param context 上下文
     * @param view    关联的按钮视图
     */
    static void onInputErrorForget(Context context, View view) {
        // Reached from ForgetPwdDialogListener when the recovery button on the retry dialog is
        // tapped.
        context.startActivity(new Intent(context, ForgetTradePwdLoginActivity.class));
    }

    /**
     * 密码到达上限锁定进入忘记交易密码界面
     *
     * @param context 上下文
     * @param view    关联的按钮视图
     */
    static void onLockedForget(Context context, View view) {
        // Reached from ForgetPwdLockedListener on the locked-account dialog. It starts the same
        // activity as onInputErrorForget.
        context.startActivity(new Intent(context, ForgetTradePwdLoginActivity.class));
    }

}
