/*
 * Binds SetLoginPasswordActivity's views from a ButterKnife Finder. All four fields are stored on
 * the target, but only the visibility toggle and the submit button get click handlers, each
 * through a debouncing listener into the single onClick. The password field gets no click handler,
 * which matches the ids listed in the activity's @OnClick. unbind nulls the same four fields.
 */
package com.talvenix.xzg.ui.user.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvenix.xzg.R;

public class SetLoginPasswordActivity$$ViewBinder<T extends SetLoginPasswordActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        // findRequiredView fails, with this description in its message, when the layout has no
        // view with this id.
        target.mEtNumberPassword = finder.castView((View) finder.findRequiredView(source, R.id.et_number_password, "field 'mEtNumberPassword'"), R.id.et_number_password, "field 'mEtNumberPassword'");
        View view = finder.findRequiredView(source, R.id.btn_see, "field 'mBtnSee' and method 'onClick'");
        target.mBtnSee = finder.castView(view, R.id.btn_see, "field 'mBtnSee'");
        // The debouncing listener drops rapid repeat taps, so one quick double tap on submit sends
        // a single request.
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

        // Once unbound, the activity keeps no references to these views, and any later dereference
        // of them throws.
        target.mEtNumberPassword = null;
        target.mBtnSee = null;
        target.mBtnLogin = null;
        target.mTvHint = null;
    }
}
