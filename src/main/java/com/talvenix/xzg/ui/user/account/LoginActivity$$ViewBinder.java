/*
 * Looks up the six views of LoginActivity in the given source by id and stores each one in the
 * matching target field, cast to that field's declared type. The show-password, login and
 * forgot-password views also get debounced click listeners. All three forward to the single
 * target.onClick, which tells them apart by view id. unbind sets back to null every field that
 * bind filled, so bind has to run before the fields are used.
 */
package com.talvenix.xzg.ui.user.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvenix.xzg.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        android.view.View view;
        // findRequiredView fails for an id that the source does not contain, so every id looked up
        // here must exist in the layout the target inflates.
        view = finder.findRequiredView(source, R.id.et_number_password, "field 'mEtNumberPassword'");
        target.mEtNumberPassword = finder.castView(view, R.id.et_number_password, "field 'mEtNumberPassword'");
        view = finder.findRequiredView(source, R.id.btn_see, "field 'mBtnSee' and method 'onClick'");
        target.mBtnSee = finder.castView(view, R.id.btn_see, "field 'mBtnSee'");
        // The debouncing listener ignores a click that follows another too quickly, so rapid
        // repeated taps do not reach onClick again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
        target.mBtnLogin = finder.castView(view, R.id.btn_login, "field 'mBtnLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_forget_number_password, "field 'mBtnForgetNumberPassword' and method 'onClick'");
        target.mBtnForgetNumberPassword = finder.castView(view, R.id.btn_forget_number_password, "field 'mBtnForgetNumberPassword'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
        // The clear button and the phone label only get fields here; LoginActivity wires the clear
        // button's click itself in initListeners.
        view = finder.findRequiredView(source, R.id.bt_x2, "field 'mBtX2'");
        target.mBtX2 = finder.castView(view, R.id.bt_x2, "field 'mBtX2'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
        target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    }

    @Override
    public void unbind(T target) {
        target.mEtNumberPassword = null;
        target.mBtnSee = null;
        target.mBtnLogin = null;
        target.mBtnForgetNumberPassword = null;
        target.mBtX2 = null;
        target.mTvPhone = null;
    }
}
