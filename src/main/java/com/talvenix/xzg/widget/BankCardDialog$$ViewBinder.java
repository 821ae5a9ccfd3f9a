/*
 * Wires BankCardDialog's views to its fields and its click handler. bind looks up five views by
 * id, casts each into the matching field, and attaches debounced listeners so taps on the add-bank
 * row and the back icon both call onViewClicked. unbind clears the five fields but leaves the
 * click listeners in place.
 */
package com.talvenix.xzg.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvenix.xzg.R;

public class BankCardDialog$$ViewBinder<T extends BankCardDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails rather than returning null when the id is absent from the
        // dialog's layout, so each field is set once bind completes.
        view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
        target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
        view = finder.findRequiredView(source, R.id.rty_add_bank, "field 'mRtyAddBank' and method 'onViewClicked'");
        target.mRtyAddBank = finder.castView(view, R.id.rty_add_bank, "field 'mRtyAddBank'");
        // DebouncingOnClickListener drops a tap that follows another too quickly, so a double tap
        // starts the add-card flow once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.rl_top, "field 'mRlTop'");
        target.mRlTop = finder.castView(view, R.id.rl_top, "field 'mRlTop'");
        view = finder.findRequiredView(source, R.id.tv_placeholder, "field 'mTvPlaceholder'");
        target.mTvPlaceholder = finder.castView(view, R.id.tv_placeholder, "field 'mTvPlaceholder'");
        // The back icon has no field; it is looked up only to attach the click handler.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
    }

    @Override public void unbind(T target) {
        target.mRv = null;
        target.mRtyAddBank = null;
        target.mTitle = null;
        target.mRlTop = null;
        target.mTvPlaceholder = null;
    }
}
