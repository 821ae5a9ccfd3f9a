/*
 * Binds the customer-service text view of InvestNoRiskFragment to tv_custom_service and clears it
 * on unbind. The required lookup makes a missing id fail during bind.
 */
package com.talvenix.xzg.ui.account.property;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talvenix.xzg.R;

public class InvestNoRiskFragment$$ViewBinder<T extends com.talvenix.xzg.ui.account.property.InvestNoRiskFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_custom_service, "field 'mTvCustomService'");
        target.mTvCustomService = finder.castView(view, R.id.tv_custom_service, "field 'mTvCustomService'");
    }

    @Override
    public void unbind(T target) {
        // Clears the only field bound above.
        target.mTvCustomService = null;
    }
}
