/*
 * Connects FeedBackActivity's layout to its fields and its click handler. bind looks up the
 * suggestion input, the contact input and the confirm button in the source, stores each on the
 * target, and sends clicks on all three to target.onClick. unbind clears the same three fields, so
 * the fields are only usable between bind and unbind.
 */
package com.talvenix.xzg.ui.user.settings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvenix.xzg.R;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {
    public FeedBackActivity$$ViewBinder() {
    }

    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // If the id is not found, the description string goes into the error that findRequiredView
        // raises.
        Object view = (View)finder.findRequiredView(source, R.id.et_suggest, "field \'mEtSuggest\' and method \'onClick\'");
        target.mEtSuggest = (EditText)finder.castView((View)view, R.id.et_suggest, "field \'mEtSuggest\'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.et_info, "field \'mEtInfo\' and method \'onClick\'");
        target.mEtInfo = (EditText)finder.castView((View)view, R.id.et_info, "field \'mEtInfo\'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.btn_confirm, "field \'mBtnConfirm\' and method \'onClick\'");
        target.mBtnConfirm = (Button)finder.castView((View)view, R.id.btn_confirm, "field \'mBtnConfirm\'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields are cleared; the click listeners stay attached to the views.
     */
    public void unbind(T target) {
        target.mEtSuggest = null;
        target.mEtInfo = null;
        target.mBtnConfirm = null;
    }
}
