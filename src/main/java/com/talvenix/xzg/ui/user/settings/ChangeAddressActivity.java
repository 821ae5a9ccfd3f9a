/*
 * Lets the user edit their saved address and send it through the presenter. initViews pre-fills
 * the input from UserSession, a text watcher enables submit only while the input is non-empty, and
 * the relocate icon fills the input through DeviceHelper. Submit starts the update and shows a
 * progress dialog. The view interface's getAddress returns the typed text. The result comes back
 * through showResult, which saves the address and closes the screen, or through showError, which
 * only closes the dialog.
 */
package com.talvenix.xzg.ui.user.settings;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talvenix.common.adapter.PageResult;
import com.talvenix.common.util.StringUtils;
import com.talvenix.common.util.ToastUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.api.AccountApi;
import com.talvenix.xzg.helper.DeviceHelper;
import com.talvenix.xzg.helper.ErrorHandler;
import com.talvenix.xzg.listener.SimpleTextWatcher;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.base.BaseActivity;
import com.talvenix.xzg.ui.user.settings.presenter.UserInfoContract;
import com.talvenix.xzg.ui.user.settings.presenter.UserInfoPresenter;

/**
 * 修改地址
 */

public class ChangeAddressActivity extends BaseActivity<UserInfoPresenter, AccountApi>
        implements UserInfoContract.UserInfoBaseView {

    @Bind(R.id.et_address)
    EditText mEtAddress;
    @Bind(R.id.btn_submit)
    Button mBtnSubmit;
    @Bind(R.id.iv_relocate)
    ImageView mIvRelocate;
    private String address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText("地址");
        setTitle("地址");
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_change_address);
    }

    @Override
    protected void setListeners() {
        mEtAddress.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtils.isEmpty(s)) {
                    mBtnSubmit.setEnabled(false);
                  } else {
                    mBtnSubmit.setEnabled(true);
                }
            }
        });
    }

    @Override
    protected void initViews() {
        String preAddr = UserSession.getAddress();
        if (!StringUtils.isBlank(preAddr)) {
            mEtAddress.setText(preAddr);
            Editable text = mEtAddress.getText();
            // Places the cursor after the pre-filled text so typing continues at the end.
            Selection.setSelection(text, text.length());
        }

    }

    @OnClick({R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // The address is not passed here; getAddress reads the field text and records it
                // in address.
                getPresenter().updateUserInfo(UserSession.getMctCustNo(), UserSession.getSessionKey(), "");
                showProgressDialog();
                break;
        }
    }

    @Override
    public String getAddress() {
        // Storing the text in address lets showResult save the same value that getAddress last
        // returned, even if the field changes afterwards.
        address = mEtAddress.getText().toString();
        return address;
    }

    @Override
    public String getMobileNo() {
        return UserSession.getUserInfo().getMobileno();
    }

    @Override
    public void showResult(PageResult result) {
        ToastUtils.showToastOnAnyThread("修改成功");
        // This saves the value captured by the last getAddress call, not the current field text.
        UserSession.saveAddress(address);
        closeProgressDialog();
        finish();
    }

    @Override
    public void showError(Exception e) {
        ErrorHandler.showError(context,e);
        closeProgressDialog();
    }

    @OnClick(R.id.iv_relocate)
    public void onViewClicked() {
        DeviceHelper.locateInto(mEtAddress);
        // Moves the cursor to the end of whatever text locateInto put in the field.
        mEtAddress.setSelection(mEtAddress.getText().length());

    }
}
