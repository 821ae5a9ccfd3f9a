/*
 * Runs the redeem confirmation step: it shows a summary layout, and when the trade-password dialog
 * reports a full entry, it checks that password with the server before calling the presenter's
 * load. The dialog is created in initViews and wired to submitRedeem there, so initViews must run
 * before any entry can arrive. Every failure stops the dialog's loading state and then resets or
 * dismisses the dialog.
 */
package com.talvenix.xzg.ui.gc;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.talvenix.common.adapter.PageResult;
import com.talvenix.common.http.callback.HttpCallback;
import com.talvenix.xzg.R;
import com.talvenix.xzg.api.AccountApi;
import com.talvenix.xzg.api.FundRequests;
import com.talvenix.xzg.helper.ErrorHandler;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.base.BaseActivity;
import com.talvenix.xzg.ui.gc.presenter.DetailPresenter;
import com.talvenix.xzg.widget.InputDealPwdDialog;

import okhttp3.Call;

public class ExitGCConfirmActivity extends BaseActivity<DetailPresenter, FundRequests> {
    @Bind(R.id.tv_fund_name)
    TextView mTvFundName;
    @Bind(R.id.tv_y)
    TextView mTvY;
    @Bind(R.id.tv_money)
    TextView mTvMoney;
    @Bind(R.id.tv_redeem_rate)
    TextView mTvRedeemRate;
    @Bind(R.id.tv_bank_card)
    TextView mTvBankCard;
    @Bind(R.id.tv_redeem_type)
    TextView mTvRedeemType;
    @Bind(R.id.btn_submit)
    Button mBtnSubmit;

    /**
     * Null until initViews runs; submitRedeem and its callbacks use it without a null check.
     */
    private InputDealPwdDialog dealPwdDialog;
    /**
     * Holds the last password passed to submitRedeem. It is set before the request goes out, so it
     * keeps that value even when the check fails.
     */
    private String dealPassword;

    /**
     * Runs when the password dialog reports a completed entry, as wired in initViews. It sends the
     * entered password with the current session to resetPasswordWithCode. Only a successful check
     * moves on to the presenter's load. A rejection resets the dialog so the user can type again.
     */
    final void submitRedeem(String pwd) {
        dealPwdDialog.startLoading();
        dealPassword = pwd;
        try {
            AccountApi.resetPasswordWithCode(UserSession.getMctCustNo(), UserSession.getSessionKey(), pwd, new HttpCallback<PageResult>() {
                @Override
                public void onSuccess(PageResult data) {
                    if (isSuccess()) {
                        getPresenter().load();
                    } else {
                        // The trade-password error is shown only when the result carries an
                        // errchance value; without one the dialog is still reset, but no message
                        // appears.
                        if (data.getErrchance() != null) {
                            ErrorHandler.showTradePwdError(ExitGCConfirmActivity.this, this.getException(), data.getErrchance());
                        }

                        dealPwdDialog.stopLoading();
                        dealPwdDialog.resetInput();
                    }
                }

                @Override
                public void onError(Call call, Exception e) {
                    // A transport failure closes the dialog instead of resetting it, so the user
                    // has to reopen it to try again.
                    dealPwdDialog.stopLoading();
                    dealPwdDialog.dismiss();

                    ErrorHandler.showError(context, e);
                }
            });
        } catch (Exception e) {
            dealPwdDialog.stopLoading();
            dealPwdDialog.dismiss();

            ErrorHandler.showError(context, e);
        }
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.module_activity_exit_gc_confirm);
    }

    @Override
    protected void initViews() {
        dealPwdDialog = new InputDealPwdDialog(context, R.style.dialogStyle);
        dealPwdDialog.setPwdCompleteListener(this::submitRedeem);
    }

    @Override
    protected void setListeners() {
    }
}
