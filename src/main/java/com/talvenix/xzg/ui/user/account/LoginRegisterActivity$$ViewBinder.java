/*
 * Binds the account input, submit button and clear button of LoginRegisterActivity by id into the
 * target's fields. Only submit gets a click listener, which forwards to onViewClicked, and unbind
 * sets the three fields back to null.
 */
package com.talvenix.xzg.ui.user.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvenix.xzg.R;

public class LoginRegisterActivity$$ViewBinder<T extends LoginRegisterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        android.view.View view;
        view = finder.findRequiredView(source, R.id.et_account_num, "field 'mEtAccountNum'");
        target.mEtAccountNum = finder.castView(view, R.id.et_account_num, "field 'mEtAccountNum'");
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
        target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
        // The debouncing listener ignores a tap that follows another too quickly, so rapid taps do
        // not call onViewClicked again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.bt_x, "field 'mBtX'");
        target.mBtX = finder.castView(view, R.id.bt_x, "field 'mBtX'");
    }

    @Override
    public void unbind(T target) {
        target.mEtAccountNum = null;
        target.mBtnSubmit = null;
        target.mBtX = null;
    }
}
