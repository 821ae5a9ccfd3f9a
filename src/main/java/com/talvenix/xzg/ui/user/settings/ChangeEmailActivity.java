/*
 * Lets the user change the stored email address. initViews pre-fills the input with the saved
 * email, and confirm checks the format and asks the presenter to bind the address. showLoading and
 * hideLoading drive the progress dialog around the request. On showResult the captured email is
 * saved to UserSession and the screen closes, while showMessage only shows a toast.
 */
package com.talvenix.xzg.ui.user.settings;

import android.text.Editable;
import android.text.Selection;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talvenix.common.adapter.PageResult;
import com.talvenix.common.util.StringUtils;
import com.talvenix.common.util.TextHelper;
import com.talvenix.common.util.ToastUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.api.AccountApi;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.base.BaseActivity;
import com.talvenix.xzg.ui.user.settings.presenter.SecurityContract;
import com.talvenix.xzg.ui.user.settings.presenter.SecurityPresenter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 修改邮箱
 */

public class ChangeEmailActivity extends BaseActivity<SecurityPresenter, AccountApi> implements SecurityContract.SecurityView {

    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.iv_clear1)
    ImageView mIvClear1;
    @Bind(R.id.btn_confirm)
    Button mBtnConfirm;
    private String email;

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_change_email);
    }
    private  boolean isValidEmail(String email){
        String regex="^([a-z0-9A-Z]+[_$-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
        Pattern pattern=Pattern.compile(regex);

        Matcher matcher=pattern.matcher(email);
        return matcher.find();
    }

    @Override
    protected void setListeners() {

    }


    @Override
    protected void initViews() {
        mTvTitle.setText(getString(R.string.email));
        setTitle("修改邮箱");
        String preEmail = UserSession.getEmail();
        if (!StringUtils.isBlank(preEmail)) {
            mEtPhone.setText(preEmail);
            Editable text = mEtPhone.getText();
            Selection.setSelection(text, text.length());
        }
    }

    /**
     * showLoading opens the progress dialog when the request starts, and hideLoading closes it on the
     * response.
     */
    @Override
    public void hideLoading() {
        closeProgressDialog();
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void showResult(PageResult result) {
        ToastUtils.showToast("修改邮箱成功");
        UserSession.saveEmail(email);
        finish();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // email is kept in a field so that showResult saves exactly the text that was submitted.
        email=TextHelper.getText(mEtPhone);
            // An empty field skips the format check and is sent to bindEmail as an empty string;
            // only non-empty text that fails the pattern is rejected.
            if (!isValidEmail(email)&&!email.equals("")) {
                ToastUtils.showToast("邮箱格式不正确");
        }else {
        getPresenter().bindEmail(email);
        }
    }
}
