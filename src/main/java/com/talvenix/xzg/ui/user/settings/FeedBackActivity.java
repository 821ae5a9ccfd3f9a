/*
 * Feedback screen where the user types a suggestion and an optional contact and sends them through
 * the presenter. A text watcher enables the confirm button only while the suggestion is non-empty.
 * Confirm reads the inputs and the session data, reports a tracking event, shows a progress dialog
 * and calls submitFeedback on the presenter. Each of the callbacks onFeedbackSent, showError and
 * showFundError closes that dialog, and only onFeedbackSent also finishes the screen.
 */
package com.talvenix.xzg.ui.user.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.talvenix.common.exception.FundException;
import com.talvenix.common.util.ErrorHandler;
import com.talvenix.common.util.ToastUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.analytics.TrackingEvents;
import com.talvenix.xzg.api.RiskFeedbackApi;
import com.talvenix.xzg.listener.SimpleTextWatcher;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.base.BaseActivity;
import com.talvenix.xzg.ui.user.settings.presenter.BindPhoneContract;
import com.talvenix.xzg.ui.user.settings.presenter.BindPhonePresenter;

/**
 * 意见反馈页面
 */
public class FeedBackActivity extends BaseActivity<BindPhonePresenter, RiskFeedbackApi> implements BindPhoneContract.BindPhoneView {

    @Bind(R.id.et_suggest)
    EditText mEtSuggest;
    @Bind(R.id.et_info)
    EditText mEtInfo;
    @Bind(R.id.btn_confirm)
    Button mBtnConfirm;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected void initViews() {
        initNavigationBar();
        mTvTitle.setText("意见反馈");
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_feed_back);
    }

    @Override
    protected void setListeners() {
        // The length is checked without trimming, so a suggestion of a single space has length 1
        // and still enables the button.
        mEtSuggest.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() != 0) {
                    mBtnConfirm.setEnabled(true);
                } else {
                    mBtnConfirm.setEnabled(false);
                }

            }
        });
    }


    @Override
    public void onFeedbackSent(String contact) {
        ToastUtils.showToastOnAnyThread("谢谢您的反馈,我们会继续努力");
        closeProgressDialog();
        finish();
    }

    /**
     * A generic failure shows the load_failed string and keeps the screen open with the input
     * intact, so the user can submit again.
     */
    @Override
    public void showError(Exception e) {
        ToastUtils.showToastOnAnyThread(this.getResources().getString(R.string.load_failed));
        closeProgressDialog();
    }

    @Override
    public void showFundError(FundException e) {
        ErrorHandler.showError(this, e);
        closeProgressDialog();
    }

    /**
     * Clicks on the two input fields also arrive here but match no case, so they do nothing; only
     * btn_confirm submits.
     */
    @OnClick({R.id.et_suggest, R.id.et_info, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                submitFeedbackFromInput();
                break;
        }
    }

    private void submitFeedbackFromInput() {
        String account = UserSession.getUserInfo().getMobileno();
        String suggest = mEtSuggest.getText().toString();
        // The contact is trimmed but the suggestion is not, so the suggestion is sent exactly as
        // typed.
        String info = mEtInfo.getText().toString().trim();
        String mctCustNo = UserSession.getMctCustNo();

        // Reports the untrimmed suggestion length and whether the session has a mobile number.
        TrackingEvents.reportFeedback(suggest.length(),!TextUtils.isEmpty(account));

        showProgressDialog();
        // An empty contact falls back to the account mobile number; for example, an input of "  "
        // trims to "" and the account is sent instead.
        getPresenter().submitFeedback(mctCustNo, TextUtils.isEmpty(info) ? account : info, suggest);
    }
}
