/*
 * Connects SingleDealActivity's annotated fields and its click handler to the views of an inflated
 * layout. bind looks up each view by resource id, casts it into the matching target field, and for
 * nine views installs a debouncing listener that forwards the click to target.onViewClicked, which
 * tells them apart by view id. unbind later clears the twenty-three field references that bind
 * filled in. bind must run after the layout exists, because every lookup is required and a missing
 * id ends binding with an exception.
 */
package com.talvenix.xzg.ui.account.property;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvenix.xzg.R;
import com.talvenix.xzg.widget.CstView;
import com.talvenix.xzg.widget.FundLineScrollView;

/**
 * Implements ButterKnife's ViewBinder contract for SingleDealActivity or any subclass, so the
 * generic parameter lets bind write straight into the target's package-visible fields without
 * reflection.
 */
public class SingleDealActivity$$ViewBinder<T extends SingleDealActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches for views; the one local variable is reused for each
   * lookup, so each listener is attached to the view that was just found.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only feeds the error message thrown when the id is absent or the view
    // cannot be cast to the field's declared type.
    view = finder.findRequiredView(source, R.id.ll_card_type, "field 'mLlCardType'");
    target.mLlCardType = finder.castView(view, R.id.ll_card_type, "field 'mLlCardType'");
    // When a view serves both a field and the click method, its description names both, so a
    // failure message points at either use.
    view = finder.findRequiredView(source, R.id.ll_profit_loss, "field 'mLlProfitLoss' and method 'onViewClicked'");
    target.mLlProfitLoss = finder.castView(view, R.id.ll_profit_loss, "field 'mLlProfitLoss'");
    // DebouncingOnClickListener drops a click that arrives while a previous click is still being
    // handled, so a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        // Every listener forwards the clicked view itself, and the handler switches on its id, so
        // there is no separate handler per view.
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_invest_amount, "field 'mLlInvestAmount' and method 'onViewClicked'");
    target.mLlInvestAmount = finder.castView(view, R.id.ll_invest_amount, "field 'mLlInvestAmount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.view_trend, "field 'mViewTrend'");
    target.mViewTrend = finder.castView(view, R.id.view_trend, "field 'mViewTrend'");
    view = finder.findRequiredView(source, R.id.fund_reference, "field 'mFundReference'");
    target.mFundReference = finder.castView(view, R.id.fund_reference, "field 'mFundReference'");
    view = finder.findRequiredView(source, R.id.activity_single_deal, "field 'mActivitySingleDeal'");
    target.mActivitySingleDeal = finder.castView(view, R.id.activity_single_deal, "field 'mActivitySingleDeal'");
    view = finder.findRequiredView(source, R.id.sv, "field 'mSv'");
    target.mSv = finder.castView(view, R.id.sv, "field 'mSv'");
    view = finder.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit' and method 'onViewClicked'");
    target.mBtnExit = finder.castView(view, R.id.btn_exit, "field 'mBtnExit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_market, "field 'mTvMarket'");
    target.mTvMarket = finder.castView(view, R.id.tv_market, "field 'mTvMarket'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_cost, "field 'mTvCost'");
    target.mTvCost = finder.castView(view, R.id.tv_cost, "field 'mTvCost'");
    view = finder.findRequiredView(source, R.id.ll_invest_num, "field 'mLlInvestNum' and method 'onViewClicked'");
    target.mLlInvestNum = finder.castView(view, R.id.ll_invest_num, "field 'mLlInvestNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_profit, "field 'mTvProfit'");
    target.mTvProfit = finder.castView(view, R.id.tv_profit, "field 'mTvProfit'");
    view = finder.findRequiredView(source, R.id.tv_serve_name, "field 'mTvServeName'");
    target.mTvServeName = finder.castView(view, R.id.tv_serve_name, "field 'mTvServeName'");
    view = finder.findRequiredView(source, R.id.tv_card_info, "field 'mTvCardInfo'");
    target.mTvCardInfo = finder.castView(view, R.id.tv_card_info, "field 'mTvCardInfo'");
    // The two ViewStubs are bound like any other view; they stay uninflated until the activity
    // makes them visible after a load failure.
    view = finder.findRequiredView(source, R.id.vs_no_data1, "field 'mVsNoData1'");
    target.mVsNoData1 = finder.castView(view, R.id.vs_no_data1, "field 'mVsNoData1'");
    view = finder.findRequiredView(source, R.id.vs_no_data2, "field 'mVsNoData2'");
    target.mVsNoData2 = finder.castView(view, R.id.vs_no_data2, "field 'mVsNoData2'");
    view = finder.findRequiredView(source, R.id.ll_reference_line, "field 'mLlReferenceLine' and method 'onViewClicked'");
    target.mLlReferenceLine = finder.castView(view, R.id.ll_reference_line, "field 'mLlReferenceLine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_invest_line, "field 'mLlInvestLine' and method 'onViewClicked'");
    target.mLlInvestLine = finder.castView(view, R.id.ll_invest_line, "field 'mLlInvestLine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_service_orgin, "field 'mTvServiceOrgin'");
    target.mTvServiceOrgin = finder.castView(view, R.id.tv_service_orgin, "field 'mTvServiceOrgin'");
    view = finder.findRequiredView(source, R.id.tv_card_num, "field 'mTvCardNum'");
    target.mTvCardNum = finder.castView(view, R.id.tv_card_num, "field 'mTvCardNum'");
    view = finder.findRequiredView(source, R.id.lly_service_orgin, "field 'mLlyServiceOrgin'");
    target.mLlyServiceOrgin = finder.castView(view, R.id.lly_service_orgin, "field 'mLlyServiceOrgin'");
    // From here on the views have no field, only the click method, so their lookups are still
    // required but nothing is stored and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.txt_nav_right, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_vote, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_join_in, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Clears exactly the fields bind assigned, in the same order; the listeners set in bind stay on
   * their views and are not removed here.
   */
  @Override public void unbind(T target) {
    target.mLlCardType = null;
    target.mLlProfitLoss = null;
    target.mLlInvestAmount = null;
    target.mViewTrend = null;
    target.mFundReference = null;
    target.mActivitySingleDeal = null;
    target.mSv = null;
    target.mBtnExit = null;
    target.mTvMarket = null;
    target.mTvTime = null;
    target.mTvCost = null;
    target.mLlInvestNum = null;
    target.mTvProfit = null;
    target.mTvServeName = null;
    target.mTvCardInfo = null;
    target.mVsNoData1 = null;
    target.mVsNoData2 = null;
    target.mLlReferenceLine = null;
    target.mLlInvestLine = null;
    target.mRefreshLayout = null;
    target.mTvServiceOrgin = null;
    target.mTvCardNum = null;
    target.mLlyServiceOrgin = null;
  }
}
