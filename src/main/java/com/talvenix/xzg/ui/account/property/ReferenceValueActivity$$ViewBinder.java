/*
 * Connects a ReferenceValueActivity to its layout. bind looks up fourteen views by resource id and
 * stores each in the matching field of the target. Six of those views get a click listener that
 * forwards to target.onViewClicked, whose switch on the view id tells them apart. unbind nulls the
 * same fourteen fields so the activity stops holding the views. bind must run after the layout
 * under source is inflated, because every lookup is required.
 */
package com.talvenix.xzg.ui.account.property;

import android.view.View;

import com.talvenix.xzg.R;

/**
 * T is bounded to ReferenceValueActivity so bind and unbind can write its package-visible view
 * fields directly.
 */
public class ReferenceValueActivity$$ViewBinder<T extends com.talvenix.xzg.ui.account.property.ReferenceValueActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Each lookup and cast carries a description string that ButterKnife puts in its error when
     * the view is missing or of the wrong type. A layout without one of these ids therefore fails
     * here instead of leaving a field null.
     */
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_card_type, "field 'mLlCardType' and method 'onViewClicked'");
        target.mLlCardType = finder.castView(view, R.id.ll_card_type, "field 'mLlCardType'");
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending, so a quick double tap does not run onViewClicked twice. Each listener captures
        // target, so one activity method serves all six views.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_amount, "field 'mLlAmount' and method 'onViewClicked'");
        target.mLlAmount = finder.castView(view, R.id.ll_amount, "field 'mLlAmount'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_exit, "field 'mTvExit' and method 'onViewClicked'");
        target.mTvExit = finder.castView(view, R.id.tv_exit, "field 'mTvExit'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // The number text views get no listener; only the LinearLayout rows and tv_exit are
        // clickable, matching the ids in the activity's @OnClick list.
        view = finder.findRequiredView(source, R.id.tv_reference_amount_num, "field 'mTvReferenceAmountNum'");
        target.mTvReferenceAmountNum = finder.castView(view, R.id.tv_reference_amount_num, "field 'mTvReferenceAmountNum'");
        view = finder.findRequiredView(source, R.id.ll_reference_amount, "field 'mLlReferenceAmount' and method 'onViewClicked'");
        target.mLlReferenceAmount = finder.castView(view, R.id.ll_reference_amount, "field 'mLlReferenceAmount'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_investment_num, "field 'mTvInvestmentNum'");
        target.mTvInvestmentNum = finder.castView(view, R.id.tv_investment_num, "field 'mTvInvestmentNum'");
        view = finder.findRequiredView(source, R.id.ll_investment, "field 'mLlInvestment' and method 'onViewClicked'");
        target.mLlInvestment = finder.castView(view, R.id.ll_investment, "field 'mLlInvestment'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_loss_profit_num, "field 'mTvLossProfitNum'");
        target.mTvLossProfitNum = finder.castView(view, R.id.tv_loss_profit_num, "field 'mTvLossProfitNum'");
        view = finder.findRequiredView(source, R.id.ll_total_loss_profit, "field 'mLlTotalLossProfit' and method 'onViewClicked'");
        target.mLlTotalLossProfit = finder.castView(view, R.id.ll_total_loss_profit, "field 'mLlTotalLossProfit'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // The last five views are display-only and are filled from the holding data in the
        // activity's onCreate.
        view = finder.findRequiredView(source, R.id.tv_serve_name, "field 'mTvServeName'");
        target.mTvServeName = finder.castView(view, R.id.tv_serve_name, "field 'mTvServeName'");
        view = finder.findRequiredView(source, R.id.tv_bank_card, "field 'mTvBankCard'");
        target.mTvBankCard = finder.castView(view, R.id.tv_bank_card, "field 'mTvBankCard'");
        view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
        target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
        view = finder.findRequiredView(source, R.id.tv_time_value, "field 'mTvTimeValue'");
        target.mTvTimeValue = finder.castView(view, R.id.tv_time_value, "field 'mTvTimeValue'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    }

    /**
     * Clears exactly the fields bind assigned; the click listeners stay on the views, which unbind
     * does not touch.
     */
    @Override public void unbind(T target) {
        target.mLlCardType = null;
        target.mLlAmount = null;
        target.mTvExit = null;
        target.mTvReferenceAmountNum = null;
        target.mLlReferenceAmount = null;
        target.mTvInvestmentNum = null;
        target.mLlInvestment = null;
        target.mTvLossProfitNum = null;
        target.mLlTotalLossProfit = null;
        target.mTvServeName = null;
        target.mTvBankCard = null;
        target.mTvMoney = null;
        target.mTvTimeValue = null;
        target.mTvName = null;
    }
}
