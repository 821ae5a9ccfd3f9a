/*
 * Binds InvestDetailActivity's record list and its no-data stub to layout ids and nulls both
 * fields again on unbind. Each lookup is required, so a layout missing either id fails during
 * bind.
 */
package com.talvenix.xzg.ui.account.property;

import android.view.View;
import android.view.ViewStub;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.talvenix.xzg.R;

public class InvestDetailActivity$$ViewBinder<T extends com.talvenix.xzg.ui.account.property.InvestDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_investment, "field 'mLvInvestment'");
        target.mLvInvestment = finder.castView(view, R.id.lv_investment, "field 'mLvInvestment'");
        view = finder.findRequiredView(source, R.id.vs_no_data, "field 'mVsNoData'");
        target.mVsNoData = finder.castView(view, R.id.vs_no_data, "field 'mVsNoData'");
    }

    @Override
    public void unbind(T target) {
        // Nulls the same two fields that bind set.
        target.mLvInvestment = null;
        target.mVsNoData = null;
    }
}
