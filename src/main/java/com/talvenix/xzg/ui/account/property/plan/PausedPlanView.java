/*
 * Drives the plan screen for a paused automatic-investment plan. It labels the state, turns the
 * pause button into a restart action, and guards modify, restart and stop with the bean's
 * permission flags. Restart and stop each run the same chain: a RemindDialog confirmation, a
 * lazily built InputDealPwdDialog, password verification through RiskNoticeHelper, and then a
 * presenter call with the verified password. Each chain keeps its own dialog field, which is
 * reused across attempts. showStateToast and showError close these dialogs once a result or an
 * error comes back.
 */
package com.talvenix.xzg.ui.account.property.plan;

import android.view.View;

import com.talvenix.common.util.ToastUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.analytics.TrackingEvents;
import com.talvenix.xzg.bean.AIPResultBean;
import com.talvenix.xzg.helper.RiskNoticeHelper;
import com.talvenix.xzg.ui.account.property.SetToVoteActivity;
import com.talvenix.xzg.widget.InputDealPwdDialog;
import com.talvenix.xzg.widget.RemindDialog;

public class PausedPlanView extends PlanViewBase {

    /**
     * Created on the first confirmed restart and reused after that; null until then.
     */
    private InputDealPwdDialog restartDialog;
    private InputDealPwdDialog stopDialog;

    public PausedPlanView(SetToVoteActivity activity, AIPResultBean bean) {
        super(activity, bean);
    }

    @Override
    public void showState() {
        // super.showState must run first, because it inflates the header layout that sets iconView
        // and resultText.
        super.showState();
        iconView.setImageResource(R.mipmap.form_ico_red_ok);
        resultText.setText("该定投计划已暂停");
        resultText.setTextColor(activity.getResources().getColor(R.color.ec0000));
        pauseText.setText("重启");
    }

    @Override
    public void modify() {
        // Only the refusal message differs here. When changing is allowed, super.modify repeats
        // the isCanChange check, which then passes, and opens the edit screen.
        if(!bean.isCanChange()){
            ToastUtils.showToastOnAnyThread("请先启动该定投计划，再进行修改");
        }else {
            super.modify();
        }
    }

    @Override
    public void restart() {
        // When restarting is not allowed, this does nothing and shows no message.
        if (bean.isCanRestart()) {
            //埋点
            TrackingEvents.reportClickContent(activity.getTitle(), "重启");

            new RemindDialog.RemindDialogBuilder(activity)
                    .setContent("是否重新启用该定投计划？")
                    .setSubmitText("确定")
                    .setCancelText("取消")
                    .setCancelTextColor(TApplication.themeColor)
                    .setSubmitTextColor(TApplication.themeColor)
                    .setSubmitListener(RestartConfirmListener.create(this))
                    .showDialog();
        }
    }

    final void showRestartDialog(View view) {
        // The password listener is attached only when the dialog is created, so later calls just
        // show the same dialog again.
        if (restartDialog == null) {
            restartDialog = new InputDealPwdDialog(activity, R.style.dialogStyle);
            restartDialog.setPwdCompleteListener(RestartPasswordListener.create(this));
        }
        restartDialog.show();
    }

    final void verifyRestartPassword(String pwd) {
        // Loading starts before the submit so the dialog shows progress during the check. The
        // password is stored in the callback so restartPlan can send it afterwards. restartDialog
        // is already set here, because this is reached only through the listener that
        // showRestartDialog installs.
        restartDialog.startLoading();
        RiskNoticeHelper.submitDealPwd(activity, restartDialog, pwd, RestartVerifyCallback.create(this, pwd));
    }

    final void restartPlan(String pwd) {
        activity.getPresenter().restartAip(bean, pwd);
    }

    @Override
    public void stop() {
        // Unlike restart, a refused stop tells the user why through a toast.
        if(!bean.isCanStop()){ // 扣款日不能终止
            ToastUtils.showToastOnAnyThread("扣款日不支持终止操作");
        }else {
            //埋点
            TrackingEvents.reportClickContent(activity.getTitle(), "终止");

            new RemindDialog.RemindDialogBuilder(activity)
                    .setContent("是否确定终止该定投计划？\n终止定投计划后，该定投计划将失效")
                    .setSubmitText("确定")
                    .setCancelText("取消")
                    .setCancelTextColor(TApplication.themeColor)
                    .setSubmitTextColor(TApplication.themeColor)
                    .setSubmitListener(StopConfirmListener.create(this))
                    .showDialog();
        }
    }

    void showStopDialog(View view) {
        // Built lazily like the restart dialog. Its listener is set once, on creation.
        if (stopDialog == null) {
            stopDialog = new InputDealPwdDialog(activity, R.style.dialogStyle);
            stopDialog.setPwdCompleteListener(StopPasswordListener.create(this));
        }
        stopDialog.show();
    }

    void verifyStopPassword(String pwd) {
        // Same order as the restart path: loading first, then verification. The password travels
        // in StopVerifyCallback to stopPlan.
        stopDialog.startLoading();
        RiskNoticeHelper.submitDealPwd(activity, stopDialog, pwd, StopVerifyCallback.create(this, pwd));
    }

    void stopPlan(String pwd) {
        activity.getPresenter().closeAip(bean, pwd);
    }

    @Override
    public void showStateToast(AIPResultBean bean) {
        super.showStateToast(bean);
        // Only the dialog that matches the resulting state is closed: P or N closes the restart
        // dialog, and C closes the stop dialog. The back button is made visible again before each
        // dismiss.
        if ("P".equals(bean.getState())
                || "N".equals(bean.getState())) { // 暂停或重启
            restartDialog.updateBackButton(InputDealPwdDialog.STATE_BACK_VISIBLE);
            restartDialog.dismiss();
        } else if ("C".equals(bean.getState())) { // 终止
            stopDialog.updateBackButton(InputDealPwdDialog.STATE_BACK_VISIBLE);
            stopDialog.dismiss();
        }
    }

    @Override
    public void showError(Exception e) {
        super.showError(e);
        // Each dialog exists only after its action has been confirmed once, so both are checked
        // for null before use.
        if (restartDialog != null) {
            restartDialog.stopLoading();
            restartDialog.dismiss();
        }
        if (stopDialog != null) {
            stopDialog.stopLoading();
            stopDialog.dismiss();
        }
    }
}
