/*
 * Connects SuccessRegisterActivity's btn_relevance and tv_exit views to its onClick, each through
 * a debouncing listener that drops quick repeat taps. No view is stored in a field.
 */
package com.talvenix.xzg.ui.user.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvenix.xzg.R;

public class SuccessRegisterActivity$$ViewBinder<T extends SuccessRegisterActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.btn_relevance, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                }
        );

        view = finder.findRequiredView(source, R.id.tv_exit, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onClick(view);
                    }
                }
        );
    }

    /**
     * bind assigns nothing to the target, so there is nothing to clear here.
     */
    @Override
    public void unbind(T target) {

    }
}
