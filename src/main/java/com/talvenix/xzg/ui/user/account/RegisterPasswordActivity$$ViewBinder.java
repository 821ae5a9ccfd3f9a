/*
 * Binds RegisterPasswordActivity's views from a ButterKnife Finder. The password field, the
 * visibility toggle and the submit button are stored on the target, and each one sends its clicks
 * to the single onClick. The hint TextView is only stored. unbind clears the same four fields.
 */
package com.talvenix.xzg.ui.user.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvenix.xzg.R;

public class RegisterPasswordActivity$$ViewBinder<T extends RegisterPasswordActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView fails, with this description in its message, when the layout lacks the
        // id, so a renamed view id has to be changed here too.
        view = finder.findRequiredView(source, R.id.et_number_password, "field 'mEtNumberPassword' and method 'onClick'");
        target.mEtNumberPassword = finder.castView(view, R.id.et_number_password, "field 'mEtNumberPassword'");
        // DebouncingOnClickListener drops repeat taps that come in quick succession, so a double
        // tap on submit does not reach onClick twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onClick(view);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.btn_see, "field 'mBtnSee' and method 'onClick'");
        target.mBtnSee = finder.castView(view, R.id.btn_see, "field 'mBtnSee'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onClick(view);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
        target.mBtnLogin = finder.castView(view, R.id.btn_login, "field 'mBtnLogin'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onClick(view);
                    }
                }
        );
        target.mTvHint = finder.castView((View) finder.findRequiredView(source, R.id.tv_hint, "field 'mTvHint'"), R.id.tv_hint, "field 'mTvHint'");
    }

    @Override
    public void unbind(T target) {

        // After unbind the activity holds no views, and any later dereference of these fields
        // throws a NullPointerException.
        target.mEtNumberPassword = null;
        target.mBtnSee = null;
        target.mBtnLogin = null;
        target.mTvHint = null;
    }
}
