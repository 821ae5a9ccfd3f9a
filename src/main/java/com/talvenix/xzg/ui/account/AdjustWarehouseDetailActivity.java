/*
 * Lets the user switch one holding between following and not following position adjustments, with
 * the trade password as a guard. initViews reads the holding passed as "adjust_position" and uses
 * its follow flag to show one control: the check box for flag Y, which stops following, or the
 * restore button for flag N, which follows again. Checking the box opens the confirm dialog, whose
 * confirm opens the password dialog, while the restore button opens the password dialog directly.
 * requestChange verifies the submitted password and on success calls postFollowChange. A
 * successful change then shows a result dialog, and its confirm finishes the screen.
 */
package com.talvenix.xzg.ui.account;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;

import com.talvenix.common.adapter.PageResult;
import com.talvenix.common.http.callback.HttpCallback;
import com.talvenix.common.util.ToastUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.analytics.TrackingEvents;
import com.talvenix.xzg.api.AccountApi;
import com.talvenix.xzg.bean.HoldBean;
import com.talvenix.xzg.helper.ErrorHandler;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.account.property.presenter.HoldPresenterImpl;
import com.talvenix.xzg.ui.account.property.presenter.PropertyHomeContract;
import com.talvenix.xzg.ui.base.BaseActivity;
import com.talvenix.xzg.widget.ChangeFollowPositionDialog;
import com.talvenix.xzg.widget.InputDealPwdDialog;

import okhttp3.Call;

public class AdjustWarehouseDetailActivity extends BaseActivity {
    @Bind(R.id.tv_product_name)
    TextView mTvProductName;
    @Bind(R.id.tv_product_tips)
    TextView mTvProductTips;
    @Bind(R.id.tv_un_follow_tips)
    TextView mTvUnFollowTips;
    @Bind(R.id.cb_update_position)
    CheckBox mCheckBox; // 确认调仓
    @Bind(R.id.bt_restore_position)
    Button mBtRestorePosition; // 恢复调仓
    /**
     * The holding received from the list screen. Its trade account and product id are sent with
     * the change, and its service name and type are reported.
     */
    private HoldBean.DatalistBean position; // 调仓
    private HoldPresenterImpl positionPresenter; // 调仓相关功能的presenter
    /**
     * Set once a change succeeds. Checking the box then no longer opens the dialogs, so the
     * setChecked(true) in the success path does not loop back into showConfirm.
     */
    private boolean positionUpdated = false; // 调仓状态
    /**
     * Decides the flag sent: true sends "Y" and false sends "N". initViews sets it from the
     * incoming flag, and each control overwrites it before starting a request.
     */
    private boolean shouldUpdate; // 是否跟随调仓
    private boolean resultShown = false; // 是否已显示调仓结果
    /**
     * The same dialog serves first as the confirm step and, after a successful change, as the
     * result notice once showResult rewrites its texts.
     */
    private ChangeFollowPositionDialog followDialog; // 确认及结果弹框
    private InputDealPwdDialog pwdDialog; // 密码输入框
    private String dealPassword; // 交易密码

    @Override
    protected void setLayout() {
        setContentView(R.layout.layout_adjust_warehouse_detail);
    }

    @Override
    protected void setListeners() {
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking is ignored, which also covers the setChecked(false) that showConfirm
                // makes, so that call does not re-enter here.
                if (!positionUpdated && isChecked) {  // 更新调仓
                    shouldUpdate = false;
                    showConfirm(true);
                }
            }
        });

        mBtRestorePosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Restore always asks to follow again and skips the confirm dialog.
                shouldUpdate = true;
                showConfirm(false);
            }
        });
    }

    /**
     * When confirmFirst is true the confirm dialog shows first, and its confirm opens the password
     * dialog. The box is always unchecked here and becomes checked only after a successful change.
     */
    private void showConfirm(boolean confirmFirst) {
        if (confirmFirst) {
            followDialog.show();
        } else {
            showPwdDialog();
        }

        mCheckBox.setChecked(false);
    }

    // 调仓
    private void postFollowChange() {
        String tradeacco = position.getTradeacco();
        String productid = position.getProductid();
        // If either id is empty, nothing is sent and no message is shown, although the password
        // dialog has already closed by this point.
        if (!TextUtils.isEmpty(tradeacco) && !TextUtils.isEmpty(productid)) {
            String followflag = shouldUpdate ? "Y" : "N";
            positionPresenter.postAction(tradeacco, productid, followflag,
                    new PropertyHomeContract.ActionView() {
                        @Override
                        public void onActionSuccess() {
                            // Set before setChecked(true) so the checked-change listener skips the
                            // dialogs.
                            positionUpdated = true;
                            mCheckBox.setChecked(true);
                            showResult();

                            TrackingEvents.reportComfirmWarehouse(position.getServicetype(),
                                    position.getServicename(),
                                    "成功",
                                    shouldUpdate);
                        }

                        @Override
                        public void onActionFailed(Exception e) {
                            // positionUpdated stays false, so the user can check the box again to
                            // retry. The same message is shown and reported.
                            mCheckBox.setChecked(false);
                            ToastUtils.showToastOnAnyThread(e.getMessage());

                            TrackingEvents.reportComfirmWarehouse(position.getServicetype(),
                                    position.getServicename(),
                                    e.getMessage(),
                                    shouldUpdate);
                        }
                    });
        }
    }

    private void showResult() {
        // This makes the next confirm on followDialog finish the screen instead of asking for
        // the password again.
        resultShown = true;

        // When stopping, the title names the product with the closed text; when following, a
        // generic success text is used. Both hide the close control and set the confirm text, and
        // that confirm now finishes the screen.
        if (!shouldUpdate) {
            String title = position.getProductnm() + getResources().getString(R.string.has_closed);
            followDialog.setTitleText(title);
            followDialog.setContent(getString(R.string.closed_tips));
            followDialog.setConfirmText(getString(R.string.i_know));
            followDialog.setCloseVisible(false);
            followDialog.show();
        } else {
            followDialog.setTitleText(getString(R.string.change_position_successed));
            followDialog.setContent(getString(R.string.change_position_successed_tips));
            followDialog.setConfirmText(getString(R.string.i_know));
            followDialog.setCloseVisible(false);
            followDialog.show();
        }
    }

    @Override
    protected void initViews() {
        initNavigationBar();
        initFollowDialog();
        initPwdDialog();

        mTvTitle.setText(getResources().getString(R.string.adjust_warehouse_detail));

        // With no extra, position stays null and the views keep their layout defaults.
        position = intent.getParcelableExtra("adjust_position");
        if (position != null) {
            final String productName = position.getProductnm();
            final String followFlag = position.getFollowflag();

            if (!TextUtils.isEmpty(productName)) {
                mTvProductName.setText(productName);
            }

            // A flag other than Y or N, in any case, changes nothing here, so shouldUpdate stays
            // false and both controls stay as laid out.
            if (!TextUtils.isEmpty(followFlag)) {
                if (followFlag.equalsIgnoreCase("Y")) {
                    mTvProductTips.setText(getString(R.string.follow_position_tips));
                    mBtRestorePosition.setVisibility(View.GONE);
                    mCheckBox.setVisibility(View.VISIBLE);
                    shouldUpdate = true;
                    mTvUnFollowTips.setVisibility(View.GONE);
                } else if (followFlag.equalsIgnoreCase("N")) {
                    mTvProductTips.setText(getString(R.string.unfollow_position_tips));
                    mBtRestorePosition.setVisibility(View.VISIBLE);
                    mCheckBox.setVisibility(View.GONE);
                    shouldUpdate = false;
                    mTvUnFollowTips.setVisibility(View.VISIBLE);
                    setUnfollowTips();
                }
            }
        }
        positionPresenter = new HoldPresenterImpl();
    }

    private void setUnfollowTips() {
        String unfollowText = getString(R.string.un_follow_tips);
        // The colored range runs from the first "不" through the first "仓". end + 1 is used because
        // the span end is exclusive.
        int start = unfollowText.indexOf("不");
        int end = unfollowText.indexOf("仓");
        SpannableString spannableString = new SpannableString(unfollowText);
        final int color = getResources().getColor(R.color.red);
        // The span is used only for its color and for turning off the underline, and its click
        // does nothing. LinkMovementMethod below lets the view handle it as a clickable span.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //点击文字的时候
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(color);
                ds.setUnderlineText(false);    //去掉下划线
            }
        }, start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTvUnFollowTips.setMovementMethod(LinkMovementMethod.getInstance());
        mTvUnFollowTips.setText(spannableString);

    }

    private void initFollowDialog() {
        followDialog = new ChangeFollowPositionDialog(this);
        followDialog.setListener(new ChangeFollowPositionDialog.OnConfirmListener() {
            @Override
            public void onConfirm(View v) {
                // The dialog is dismissed first so both branches start with it closed. resultShown
                // tells the confirm step, which opens the password dialog, apart from the result
                // step, which finishes the screen.
                followDialog.dismiss();
                if (resultShown) {
                    finish();
                } else {
                    showPwdDialog();
                }
            }
        });
    }

    private void initPwdDialog() {
        pwdDialog = new InputDealPwdDialog(this, R.style.dialogStyle);
        pwdDialog.setPwdCompleteListener(DealPwdListener.create(this));
    }

    /**
     * 提交交易密码，成功后执行调仓
     *
     * @param password 交易密码
     */
    private void requestChange(String password) {
        // The dialog enters its loading state and has its back button state set to hidden for the
        // request. Each outcome below calls stopLoading.
        pwdDialog.startLoading();
        dealPassword = password;
        pwdDialog.updateBackButton(InputDealPwdDialog.STATE_BACK_HIDDEN);
        try {
            // The password is verified by this call first, and only on success does postFollowChange
            // send the follow change.
            AccountApi.resetPasswordWithCode(UserSession.getMctCustNo(), UserSession.getSessionKey(),
                    dealPassword, new HttpCallback<PageResult>() {
                        @Override
                        public void onSuccess(PageResult pageResult) {
                            // isSuccess and getException belong to the callback. When the password
                            // is rejected, the dialog stays open with its input cleared for
                            // another try, and the error is shown only when the result carries a
                            // chances value.
                            if (!isSuccess()) {
                                if (pageResult.getErrchance() != null) {
                                    ErrorHandler.showTradePwdError(AdjustWarehouseDetailActivity.this,
                                            getException(), pageResult.getErrchance());
                                }
                                pwdDialog.stopLoading();
                                pwdDialog.resetInput();
                            } else {
                                // The password dialog closes before the follow change is posted.
                                pwdDialog.stopLoading();
                                pwdDialog.dismiss();
                                postFollowChange();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            // A request failure closes the dialog, and the user has to start again
                            // from the control.
                            pwdDialog.stopLoading();
                            pwdDialog.dismiss();
                            ErrorHandler.showError(AdjustWarehouseDetailActivity.this, e);
                        }
                    });
        } catch (Exception e) {
            // Exceptions thrown while issuing the request are handled the same way as onError.
            pwdDialog.stopLoading();
            pwdDialog.dismiss();
            ErrorHandler.showError(this, e);
        }
    }

    private void showPwdDialog() {
        if (pwdDialog != null) {
            pwdDialog.show();
        }
    }

    private void hidePwdDialog() {
        if (pwdDialog != null) {
            pwdDialog.stopLoading();
            pwdDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops loading and closes the password dialog so it is not left showing once the activity
        // is destroyed.
        if (pwdDialog != null) {
            hidePwdDialog();
        }
    }

    // 提交输入的交易密码
    static void submitDealPassword(AdjustWarehouseDetailActivity activity, String password) {
        activity.requestChange(password);
    }
}
