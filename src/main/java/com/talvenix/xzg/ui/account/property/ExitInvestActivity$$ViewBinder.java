/*
 * Generated ButterKnife binder that looks up fourteen views of the exit screen by id and stores
 * them in ExitInvestActivity's fields. For five of them it also installs click listeners that
 * forward to onViewClicked, which switches on the view id. unbind nulls all fourteen fields again.
 */
package com.talvenix.xzg.ui.account.property;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvenix.xzg.R;

public class ExitInvestActivity$$ViewBinder<T extends ExitInvestActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup uses findRequiredView, which fails with the given description when the id is
        // missing, so every one of these ids must exist in the layout.
        view = finder.findRequiredView(source, R.id.tv_fund_name, "field 'mTvFundName'");
        target.mTvFundName = finder.castView(view, R.id.tv_fund_name, "field 'mTvFundName'");
        // The description names both the field and the method because this view also gets a click
        // handler.
        view = finder.findRequiredView(source, R.id.ll_fund_name, "field 'mLlFundName' and method 'onViewClicked'");
        target.mLlFundName = finder.castView(view, R.id.ll_fund_name, "field 'mLlFundName'");
        // DebouncingOnClickListener drops a click that arrives right after another, so a quick
        // double tap reaches onViewClicked once; the tapped view is passed on so the id can be
        // checked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_exit_all, "field 'mTvExitAll' and method 'onViewClicked'");
        target.mTvExitAll = finder.castView(view, R.id.tv_exit_all, "field 'mTvExitAll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_property, "field 'mLlProperty'");
        target.mLlProperty = finder.castView(view, R.id.ll_property, "field 'mLlProperty'");
        view = finder.findRequiredView(source, R.id.et_exit_amount, "field 'mEtExitAmount'");
        target.mEtExitAmount = finder.castView(view, R.id.et_exit_amount, "field 'mEtExitAmount'");
        view = finder.findRequiredView(source, R.id.tv_link_card, "field 'mTvLinkCard'");
        target.mTvLinkCard = finder.castView(view, R.id.tv_link_card, "field 'mTvLinkCard'");
        view = finder.findRequiredView(source, R.id.ll_link_card, "field 'mLlLinkCard' and method 'onViewClicked'");
        target.mLlLinkCard = finder.castView(view, R.id.ll_link_card, "field 'mLlLinkCard'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The exit button is debounced the same way, which keeps a fast double tap from opening
        // the password dialog twice.
        view = finder.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit' and method 'onViewClicked'");
        target.mBtnExit = finder.castView(view, R.id.btn_exit, "field 'mBtnExit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_total_value, "field 'mTvTotalValue'");
        target.mTvTotalValue = finder.castView(view, R.id.tv_total_value, "field 'mTvTotalValue'");
        view = finder.findRequiredView(source, R.id.tv_hint_error, "field 'mTvHintError'");
        target.mTvHintError = finder.castView(view, R.id.tv_hint_error, "field 'mTvHintError'");
        // mViewLine is a plain View, so the found view is stored without a cast.
        view = finder.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.mViewLine = view;
        view = finder.findRequiredView(source, R.id.tv_y, "field 'mTvY'");
        target.mTvY = finder.castView(view, R.id.tv_y, "field 'mTvY'");
        view = finder.findRequiredView(source, R.id.tv_hint, "field 'mTvHint'");
        target.mTvHint = finder.castView(view, R.id.tv_hint, "field 'mTvHint'");
        view = finder.findRequiredView(source, R.id.tv_unconfirm_money, "field 'mTvUnconfirmMoney' and method 'onViewClicked'");
        target.mTvUnconfirmMoney = finder.castView(view, R.id.tv_unconfirm_money, "field 'mTvUnconfirmMoney'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mTvFundName = null;
        target.mLlFundName = null;
        target.mTvExitAll = null;
        target.mLlProperty = null;
        target.mEtExitAmount = null;
        target.mTvLinkCard = null;
        target.mLlLinkCard = null;
        target.mBtnExit = null;
        target.mTvTotalValue = null;
        target.mTvHintError = null;
        target.mViewLine = null;
        target.mTvY = null;
        target.mTvHint = null;
        target.mTvUnconfirmMoney = null;
    }
}
