/*
 * Connects the profit-and-loss screen's views to the activity. bind finds the list and the no-data
 * stub by id in the given source, casts each one and assigns it to the target's fields. unbind
 * sets both fields back to null.
 */
package com.talvenix.xzg.ui.account.property;

import android.view.View;

import butterknife.ButterKnife;

import com.talvenix.xzg.R;

// Generated code from Butter Knife. Do not modify!
public class LossProfitDetailActivity$$ViewBinder<T extends LossProfitDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_profit_loss, "field 'mLvProfitLoss'");
    target.mLvProfitLoss = finder.castView(view, R.id.lv_profit_loss, "field 'mLvProfitLoss'");
    view = finder.findRequiredView(source, R.id.vs_no_data, "field 'mVsNoData'");
    target.mVsNoData = finder.castView(view, R.id.vs_no_data, "field 'mVsNoData'");
  }

  @Override public void unbind(T target) {
    target.mLvProfitLoss = null;
    target.mVsNoData = null;
  }
}
