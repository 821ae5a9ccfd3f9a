/*
 * Wires the views of a MainFragment to its fields when ButterKnife binds it, and clears those
 * fields again when it unbinds. bind looks up each id in the source, casts the view to the field's
 * type and stores it on the target. Two of the views also get a click listener that forwards to
 * the target's onViewClicked. unbind nulls the same ten fields, so the fragment's views can be
 * released after its view is destroyed.
 */
package com.talvenix.xzg.ui.account.property;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvenix.xzg.R;
import com.talvenix.xzg.widget.CstView;

public class MainFragment$$ViewBinder<T extends MainFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each view is first fetched as a plain View and
        // then cast into its typed field.
        View view;
        // findRequiredView fails with the quoted description if the id is missing from the layout,
        // so a renamed or removed id in the layout breaks bind at runtime.
        view = finder.findRequiredView(source, R.id.tv_invest_num, "field 'mTvInvestNum'");
        target.mTvInvestNum = finder.castView(view, R.id.tv_invest_num, "field 'mTvInvestNum'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        view = finder.findRequiredView(source, R.id.ll_invest_num, "field 'mLlInvestNum'");
        target.mLlInvestNum = finder.castView(view, R.id.ll_invest_num, "field 'mLlInvestNum'");
        view = finder.findRequiredView(source, R.id.fund_line, "field 'mFundLine'");
        target.mFundLine = finder.castView(view, R.id.fund_line, "field 'mFundLine'");
        view = finder.findRequiredView(source, R.id.ll_total_value_line, "field 'mLlTotalValueLine' and method 'onViewClicked'");
        target.mLlTotalValueLine = finder.castView(view, R.id.ll_total_value_line, "field 'mLlTotalValueLine'");
        // DebouncingOnClickListener suppresses rapid repeat taps, so a double tap on the
        // value-line label toggles the chart line only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // This uses the same pattern as the value-line label, and both listeners reach the same
        // onViewClicked, which tells them apart by view id.
        view = finder.findRequiredView(source, R.id.ll_total_invest_line, "field 'mLlTotalInvestLine' and method 'onViewClicked'");
        target.mLlTotalInvestLine = finder.castView(view, R.id.ll_total_invest_line, "field 'mLlTotalInvestLine'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_kline, "field 'mLlKline'");
        target.mLlKline = finder.castView(view, R.id.ll_kline, "field 'mLlKline'");
        view = finder.findRequiredView(source, R.id.btn_once_more, "field 'mBtnOnceMore'");
        target.mBtnOnceMore = finder.castView(view, R.id.btn_once_more, "field 'mBtnOnceMore'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.tv_money_state, "field 'mTvMoneyState'");
        target.mTvMoneyState = finder.castView(view, R.id.tv_money_state, "field 'mTvMoneyState'");
    }

    @Override
    public void unbind(T target) {
        // This must null every field set in bind; a field left behind would keep a reference to
        // the destroyed view tree.
        target.mTvInvestNum = null;
        target.mTvTime = null;
        target.mLlInvestNum = null;
        target.mFundLine = null;
        target.mLlTotalValueLine = null;
        target.mLlTotalInvestLine = null;
        target.mLlKline = null;
        target.mBtnOnceMore = null;
        target.mRefreshLayout = null;
        target.mTvMoneyState = null;
    }
}
