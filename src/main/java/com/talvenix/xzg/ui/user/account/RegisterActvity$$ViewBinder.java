/*
 * Connects the register screen's views to their fields on the target activity, and routes clicks
 * on the SMS code field, the send-code text and the password-visibility icon to the target's
 * onClick. bind looks up each required view by id, casts it to the field's type and stores it.
 * unbind clears the same seven fields, so it should follow bind on the same target.
 */
package com.talvenix.xzg.ui.user.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvenix.xzg.R;

public class RegisterActvity$$ViewBinder<T extends RegisterActvity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails rather than returning null when the id is absent from source, and
        // the description string names the field and method in that failure.
        view = (View)finder.findRequiredView(source, R.id.et_number_sms, "field 'mEtNumberSms' and method 'onClick'");
        target.mEtNumberSms = (EditText)finder.castView(view, R.id.et_number_sms, "field 'mEtNumberSms'");
        // The listener is attached to the view just looked up, before the shared local is
        // reassigned for the next id. The debouncing base class drops a click that arrives while
        // the previous one is still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.tv_sms, "field 'mTvSms' and method 'onClick'");
        target.mTvSms = (TextView)finder.castView(view, R.id.tv_sms, "field 'mTvSms'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // btn_next gets no listener here because its click is set in setListeners.
        target.mBtnNext = (Button)finder.castView((View)finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext'"), R.id.btn_next, "field 'mBtnNext'");
        target.mEtPwd = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_pwd, "field 'mEtPwd'"), R.id.et_pwd, "field 'mEtPwd'");
        target.mTvInputError = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_input_error, "field 'mTvInputError'"), R.id.tv_input_error, "field 'mTvInputError'");
        target.mTvDecs = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_decs, "field 'mTvDecs'"), R.id.tv_decs, "field 'mTvDecs'");
        view = (View)finder.findRequiredView(source, R.id.btn_see, "field 'mBtnSee' and method 'onClick'");
        target.mBtnSee = (ImageView)finder.castView(view, R.id.btn_see, "field 'mBtnSee'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared here; the click listeners set in bind stay on the
        // views.
        target.mEtNumberSms = null;
        target.mTvSms = null;
        target.mBtnNext = null;
        target.mEtPwd = null;
        target.mTvInputError = null;
        target.mTvDecs = null;
        target.mBtnSee = null;
    }
}
