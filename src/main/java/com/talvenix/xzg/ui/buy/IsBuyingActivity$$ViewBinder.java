/*
 * ButterKnife view binder for IsBuyingActivity: bind looks up the required roundProgress view in
 * the source and casts it into mRoundProgress, and unbind sets that field back to null.
 */
package com.talvenix.xzg.ui.buy;

import android.view.View;

import butterknife.ButterKnife;

import com.talvenix.xzg.R;

public class IsBuyingActivity$$ViewBinder<T extends IsBuyingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.roundProgress, "field 'mRoundProgress'");
        target.mRoundProgress = finder.castView(view, R.id.roundProgress, "field 'mRoundProgress'");
    }

    @Override
    public void unbind(T target) {
        target.mRoundProgress = null;
    }
}
