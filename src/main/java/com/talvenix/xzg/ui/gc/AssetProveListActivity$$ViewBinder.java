/*
 * Fills the three TextView fields of AssetProveListActivity from source by id, and clears them
 * again on unbind. findRequiredView fails with the given field description if a view is missing,
 * and castView casts it to the field's type. unbind sets each field to null, so the activity holds
 * no views afterwards.
 */
package com.talvenix.xzg.ui.gc;

import android.view.View;

import butterknife.ButterKnife;

import com.talvenix.xzg.R;

public class AssetProveListActivity$$ViewBinder<T extends com.talvenix.xzg.ui.gc.AssetProveListActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_income, "field 'mTvIncome'");
        target.mTvIncome = finder.castView(view, R.id.tv_income, "field 'mTvIncome'");
        view = finder.findRequiredView(source, R.id.tv_asset, "field 'mTvAsset'");
        target.mTvAsset = finder.castView(view, R.id.tv_asset, "field 'mTvAsset'");
        view = finder.findRequiredView(source, R.id.tv_zl_invest, "field 'mTvZlInvest'");
        target.mTvZlInvest = finder.castView(view, R.id.tv_zl_invest, "field 'mTvZlInvest'");
    }

    @Override public void unbind(T target) {
        target.mTvIncome = null;
        target.mTvAsset = null;
        target.mTvZlInvest = null;
    }
}
