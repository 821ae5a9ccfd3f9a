/*
 * Drives the plan screen while an automatic investment plan is active: showState fills the shared
 * views with a success icon, green text and a "pause" label, and restart and stop each run the
 * same chain before calling the presenter. Each chain checks a bean flag, reports a click, asks
 * for confirmation in a RemindDialog, then opens a lazily built InputDealPwdDialog. The entered
 * password goes through RiskNoticeHelper.submitDealPwd and, on completion, to pauseAip or
 * closeAip. Both password dialogs are kept in fields so that the later showStateToast and
 * showError callbacks can stop their loading and dismiss them.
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

/**
 * Plan state for a running plan; in this state restart is the pause action, not a resume.
 */
public class ActiveAipState extends PlanViewBase {

    public ActiveAipState(SetToVoteActivity activity, AIPResultBean bean) {
        super(activity, bean);
    }

    @Override
    public void showState() {
        // Runs the base setup first, so the icon, text, colour and label set below win over
        // anything the base writes to the same views.
        super.showState();
        iconView.setImageResource(R.mipmap.page_ico_ok);
        resultText.setText("已成功开启定投计划");
        resultText.setTextColor(activity.getResources().getColor(R.color._7accb1));
        // The shared action button reads "pause" here, which matches what restart does in this
        // state.
        pauseText.setText("暂停");
    }

    /**
     * Created on the first confirmed pause and reused afterwards; it stays null until then, which
     * showError checks for.
     */
    private InputDealPwdDialog pauseDialog;

    @Override
    public void restart() {
        // When the bean says pausing is not allowed (the toast says deduction days do not support
        // pausing), the flow ends here with a toast, and no tracking event or dialog follows.
        if (!bean.isCanPause()) {
            ToastUtils.showToastOnAnyThread("扣款日不支持暂停操作");
            return;
        }

        // Reported only after the guard passes, so blocked taps are not counted.
        TrackingEvents.reportClickContent(activity.getTitle(), "暂停");

        // Confirmation step; only the submit listener leads on to the password dialog.
        new RemindDialog.RemindDialogBuilder(activity)
                .setContent("是否确定暂停该定投计划？\n暂停定投计划后不再发起自动扣款")
                .setSubmitText("确定")
                .setCancelText("取消")
                .setCancelTextColor(TApplication.themeColor)
                .setSubmitTextColor(TApplication.themeColor)
                .setSubmitListener(new RemindDialog.OnSubmitListener() {
                    @Override
                    public void onSubmit(View v) {
                        showPauseDialog(v);
                    }
                })
                .showDialog();
    }

    private void showPauseDialog(View v) {
        // Built once, so a second pause attempt reuses the same dialog and listener instead of
        // stacking new ones.
        if (pauseDialog == null) {
            pauseDialog = new InputDealPwdDialog(activity, R.style.dialogStyle);
            pauseDialog.setPwdCompleteListener(new InputDealPwdDialog.PwdCompleteListener() {
                @Override
                public void onPwdComplete(final String password) {
                    verifyPausePassword(password);
                }
            });
        }

        pauseDialog.show();
    }

    /**
     * Puts the dialog into its loading state, then hands the password to RiskNoticeHelper; the
     * presenter is reached only from onComplete.
     */
    final void verifyPausePassword(final String password) {
        pauseDialog.startLoading();
        RiskNoticeHelper.submitDealPwd(activity, pauseDialog, password, new RiskNoticeHelper.CompletionCallback() {
            @Override
            public void onComplete() {
                requestPause(password);
            }
        });
    }

    final void requestPause(String password) {
        // Sends the same password that was just verified, together with the plan bean.
        activity.getPresenter().pauseAip(bean, password);
    }

    /**
     * Counterpart of pauseDialog for the stop flow, built on the first confirmed stop.
     */
    private InputDealPwdDialog stopDialog;

    @Override
    public void stop() {
        // Same guard as pause but using the stop flag; the toast says deduction days do not
        // support stopping.
        if (!bean.isCanStop()) {
            ToastUtils.showToastOnAnyThread("扣款日不支持终止操作");
            return;
        }

        TrackingEvents.reportClickContent(activity.getTitle(), "终止");

        new RemindDialog.RemindDialogBuilder(activity)
                .setContent("是否确定终止该定投计划？\n终止定投计划后，该定投计划将失效")
                .setSubmitText("确定")
                .setCancelText("取消")
                .setCancelTextColor(TApplication.themeColor)
                .setSubmitTextColor(TApplication.themeColor)
                .setSubmitListener(new RemindDialog.OnSubmitListener() {
                    @Override
                    public void onSubmit(View v) {
                        showStopDialog(v);
                    }
                })
                .showDialog();
    }

    private void showStopDialog(View v) {
        // Lazily built and reused, mirroring showPauseDialog.
        if (stopDialog == null) {
            stopDialog = new InputDealPwdDialog(activity, R.style.dialogStyle);
            stopDialog.setPwdCompleteListener(new InputDealPwdDialog.PwdCompleteListener() {
                @Override
                public void onPwdComplete(final String password) {
                    verifyStopPassword(password);
                }
            });
        }
        stopDialog.show();
    }

    /**
     * Shows loading, then calls requestStop only from the helper's onComplete.
     */
    private void verifyStopPassword(final String password) {
        stopDialog.startLoading();
        RiskNoticeHelper.submitDealPwd(activity, stopDialog, password, new RiskNoticeHelper.CompletionCallback() {
            @Override
            public void onComplete() {
                requestStop(password);
            }
        });
    }

    private void requestStop(String password) {
        // closeAip ends the plan, unlike pauseAip; it gets the verified password and the bean.
        activity.getPresenter().closeAip(bean, password);
    }

    @Override
    public void showStateToast(AIPResultBean bean) {
        super.showStateToast(bean);
        // States P and N count as the result of a pause, and C counts as the result of a stop.
        // Each of these closes the dialog that started it, after making that dialog's back button
        // visible again. Any other state leaves both dialogs as they are.
        if ("P".equals(bean.getState()) || "N".equals(bean.getState())) {
            pauseDialog.updateBackButton(InputDealPwdDialog.STATE_BACK_VISIBLE);
            pauseDialog.dismiss();
        } else if ("C".equals(bean.getState())) {
            stopDialog.updateBackButton(InputDealPwdDialog.STATE_BACK_VISIBLE);
            stopDialog.dismiss();
        }
    }

    @Override
    public void showError(Exception e) {
        super.showError(e);
        // Either dialog may never have been created, so each is null-checked. Both are closed
        // because the error does not say which request failed.
        if (pauseDialog != null) {
            pauseDialog.stopLoading();
            pauseDialog.dismiss();
        }
        if (stopDialog != null) {
            stopDialog.stopLoading();
            stopDialog.dismiss();
        }
    }
}
