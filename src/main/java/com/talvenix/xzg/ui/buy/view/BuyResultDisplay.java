/*
 * Shows a buy result as a RemindDialog whose button text and actions depend on the result's
 * handletype, or hands a "000" result to the ExitResultHandler. Each button is a small listener
 * that captures this display and the result's paymsg and calls one of the package-private
 * callbacks below, which record a tracking event and may reopen the bank card dialog or dial the
 * default number.
 */
package com.talvenix.xzg.ui.buy.view;

import android.app.Activity;
import android.view.View;

import com.talvenix.common.event.MessageEvent;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.analytics.TrackingEvents;
import com.talvenix.xzg.bean.BuyResult;
import com.talvenix.xzg.helper.PhoneUtils;
import com.talvenix.xzg.ui.buy.BuyFragment;
import com.talvenix.xzg.widget.BankCardDialog;
import com.talvenix.xzg.widget.RemindDialog;

import org.greenrobot.eventbus.EventBus;

public class BuyResultDisplay implements BuyResultHandler {
    /**
     * Receives "000" results and owns the password dialog that is closed at the end of
     * onBuyResult.
     */
    private ExitResultHandler resultHandler;
    /**
     * Shown again when the user taps the change-card button of a "001" dialog or the repay button
     * of a "002" dialog.
     */
    private BankCardDialog cardDialog;
    private Activity activity;

    public BuyResultDisplay(Activity activity, BankCardDialog cardDialog, ExitResultHandler resultHandler) {
        this.activity = activity;
        this.cardDialog = cardDialog;
        this.resultHandler = resultHandler;
    }

    @Override
    public void onBuyResult(BuyResult result) {
        RemindDialog.RemindDialogBuilder dialogBuilder = new RemindDialog.RemindDialogBuilder(activity);
        String paymsg = result.getPaymsg();

        // Each branch compares against a constant first, so a null or unknown handletype matches
        // nothing; then no dialog opens and the call only closes the password dialog.
        if ("001".equals(result.getHandletype())) {

            // The same MessageEvent code 30000 is posted before each of the three dialogs.
            EventBus.getDefault().post(new MessageEvent(30000));
            RemindDialog.OnCancelListener cancelListener = CancelListener.create(this, paymsg);
            RemindDialog.OnSubmitListener submitListener = ChangeCardListener.create(this, paymsg);

            dialogBuilder.setContent(paymsg)
                    .setSubmitText(TApplication.getStringRes(R.string.change_card))
                    .setSubmitTextColor(TApplication.themeColor)
                    .setSubmitListener(submitListener)
                    .setCancelListener(cancelListener)
                    .showDialog();
        } else if ("002".equals(result.getHandletype())) {
            EventBus.getDefault().post(new MessageEvent(30000));
            // For "002" the repay button shows the bank card dialog, just like the change-card
            // button for "001"; only the cancel callbacks differ.
            RemindDialog.OnCancelListener cancelListener = RepayCancelListener.create(this, paymsg);
            RemindDialog.OnSubmitListener submitListener = RepayListener.create(this, paymsg);

            dialogBuilder.setSubmitText(TApplication.getStringRes(R.string.repay))
                    .setContent(paymsg)
                    .setSubmitTextColor(TApplication.themeColor)
                    .setSubmitListener(submitListener)
                    .setCancelListener(cancelListener)
                    .showDialog();
        } else if ("003".equals(result.getHandletype())) {
            EventBus.getDefault().post(new MessageEvent(30000));
            // For "003" the submit button dials the default number instead of opening the card
            // dialog.
            RemindDialog.OnCancelListener cancelListener = CancelAndCloseListener.create(this, paymsg);
            RemindDialog.OnSubmitListener submitListener = ContactServiceListener.create(this, paymsg);

            dialogBuilder.setContent(paymsg)
                    .setSubmitText(TApplication.getStringRes(R.string.contact_us))
                    .setSubmitTextColor(TApplication.themeColor)
                    .setSubmitListener(submitListener)
                    .setCancelListener(cancelListener)
                    .showDialog();
        } else if ("000".equals(result.getHandletype())) {
            // No event is posted on this path because ExitResultHandler posts its own.
            resultHandler.onBuyResult(result);
        }
        // Runs on every path after any dialog is shown; for "000" the ExitResultHandler has
        // already dismissed the same dialog, and dismissDialog repeats that.
        resultHandler.dismissDialog();
    }

    final void onChangeCardConfirm(String summary, View view) {
        // All callbacks report under BuyFragment's simple name and the activity title, with a
        // fixed action label and the captured paymsg as the summary.
        TrackingEvents.reportParticipateAbnormal(BuyFragment.class.getSimpleName(), activity.getTitle(), "换卡支付", summary);
        cardDialog.show();
    }

    final void onCancelRepay(String summary, View view) {
        TrackingEvents.reportParticipateAbnormal(BuyFragment.class.getSimpleName(), activity.getTitle(), "取消", summary);
    }

    /**
     * Same effect as onChangeCardConfirm; the repay button of the "002" dialog calls this one.
     */
    final void onChangeCardDialog(String summary, View view) {
        TrackingEvents.reportParticipateAbnormal(BuyFragment.class.getSimpleName(), activity.getTitle(), "换卡支付", summary);
        cardDialog.show();
    }

    final void onCancelPayment(String summary, View view) {
        TrackingEvents.reportParticipateAbnormal(BuyFragment.class.getSimpleName(), activity.getTitle(), "取消", summary);
    }

    final void onContactService(String summary, View view) {
        TrackingEvents.reportParticipateAbnormal(BuyFragment.class.getSimpleName(), activity.getTitle(), "联系客服", summary);
        PhoneUtils.dialDefaultNumber(activity);
    }

    final void onCancelAndClose(String summary, View view) {
        // Besides the cancel label, this also reports a contact-customer-service event with false.
        TrackingEvents.reportContactCustomerService(false, BuyFragment.class.getSimpleName(), activity.getTitle());
        TrackingEvents.reportParticipateAbnormal(BuyFragment.class.getSimpleName(), activity.getTitle(), "取消", summary);
    }
}
