/*
 * Binds the vote-plan screen's layout views to the fields of a VotePlanFragment and routes their
 * clicks to its onClick method. bind looks up each view by id in the given source, casts it to the
 * field's type and stores it on the target. The views that take clicks also get a
 * DebouncingOnClickListener that forwards to target.onClick. unbind later sets every field back to
 * null, so bind must come before any use of the fields and unbind after the last one.
 */
package com.talvenix.xzg.ui.account.property;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvenix.xzg.R;

/**
 * The type parameter lets one binder serve VotePlanFragment and its subclasses, since the code
 * only touches fields and onClick declared there.
 */
public class VotePlanFragment$$ViewBinder<T extends VotePlanFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local View is reused for every id: each lookup overwrites it, then the next lines
        // cast it and, where needed, attach a listener before it moves on.
        View view;
        // The quoted text appears only in the error message for a missing or wrongly typed view;
        // it does not affect which field is set.
        view = (View) finder.findRequiredView(source, R.id.tv_server_name, "field 'mTvServerName'");
        target.mTvServerName = finder.castView(view, R.id.tv_server_name, "field 'mTvServerName'");
        view = (View) finder.findRequiredView(source, R.id.tv_buy_label, "field 'mTvBuyLabel'");
        target.mTvBuyLabel = finder.castView(view, R.id.tv_buy_label, "field 'mTvBuyLabel'");
        view = (View) finder.findRequiredView(source, R.id.tv_hint, "field 'mTvHint'");
        target.mTvHint = finder.castView(view, R.id.tv_hint, "field 'mTvHint'");
        // The amount field is both stored and made clickable, so a tap on it also reaches the
        // fragment's onClick, which has no case for it.
        view = (View) finder.findRequiredView(source, R.id.edt_money, "field 'mEditMoney' and method 'onClick'");
        target.mEditMoney = finder.castView(view, R.id.edt_money, "field 'mEditMoney'");
        // DebouncingOnClickListener drops a further click that arrives before it re-enables itself
        // on the next main-thread pass, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All clickable views share the one onClick, which tells them apart by v.getId();
                // a new clickable view needs both a listener here and a case there.
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_fee_rule, "field 'mTvFeeRule' and method 'onClick'");
        target.mTvFeeRule = finder.castView(view, R.id.tv_fee_rule, "field 'mTvFeeRule'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a listener here, such as this notice text, are only stored for the
        // fragment to update.
        view = (View) finder.findRequiredView(source, R.id.tv_notify, "field 'mTvNotify'");
        target.mTvNotify = finder.castView(view, R.id.tv_notify, "field 'mTvNotify'");
        view = (View) finder.findRequiredView(source, R.id.ll_input_tip, "field 'mLlInputTip'");
        target.mLlInputTip = finder.castView(view, R.id.ll_input_tip, "field 'mLlInputTip'");
        view = (View) finder.findRequiredView(source, R.id.tv_vote_period, "field 'mTvVotePeriod'");
        target.mTvVotePeriod = finder.castView(view, R.id.tv_vote_period, "field 'mTvVotePeriod'");
        view = (View) finder.findRequiredView(source, R.id.lly_vote_period, "field 'mLlyVotePeriod' and method 'onClick'");
        target.mLlyVotePeriod = finder.castView(view, R.id.lly_vote_period, "field 'mLlyVotePeriod'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_withhold_day, "field 'mTvWithholdDay'");
        target.mTvWithholdDay = finder.castView(view, R.id.tv_withhold_day, "field 'mTvWithholdDay'");
        view = (View) finder.findRequiredView(source, R.id.lly_withhold_day, "field 'mLlyWithholdDay' and method 'onClick'");
        target.mLlyWithholdDay = finder.castView(view, R.id.lly_withhold_day, "field 'mLlyWithholdDay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_pay_type, "field 'mTvPayType'");
        target.mTvPayType = finder.castView(view, R.id.tv_pay_type, "field 'mTvPayType'");
        view = (View) finder.findRequiredView(source, R.id.lly_pay_item, "field 'mLlyPayItem'");
        target.mLlyPayItem = finder.castView(view, R.id.lly_pay_item, "field 'mLlyPayItem'");
        view = (View) finder.findRequiredView(source, R.id.tv_bank_card_name, "field 'mTvBankCardName'");
        target.mTvBankCardName = finder.castView(view, R.id.tv_bank_card_name, "field 'mTvBankCardName'");
        view = (View) finder.findRequiredView(source, R.id.tv_bank_quota, "field 'mTvBankQuota'");
        target.mTvBankQuota = finder.castView(view, R.id.tv_bank_quota, "field 'mTvBankQuota'");
        view = (View) finder.findRequiredView(source, R.id.lly_card_item, "field 'mLlyCardItem' and method 'onClick'");
        target.mLlyCardItem = finder.castView(view, R.id.lly_card_item, "field 'mLlyCardItem'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The two radio buttons and their group are bound as separate fields; the group is cast to
        // the widget class the fragment declares for mRg.
        view = (View) finder.findRequiredView(source, R.id.rb_yes, "field 'mRbYes'");
        target.mRbYes = finder.castView(view, R.id.rb_yes, "field 'mRbYes'");
        view = (View) finder.findRequiredView(source, R.id.rb_no, "field 'mRbNo'");
        target.mRbNo = finder.castView(view, R.id.rb_no, "field 'mRbNo'");
        view = (View) finder.findRequiredView(source, R.id.rg, "field 'mRg'");
        target.mRg = finder.castView(view, R.id.rg, "field 'mRg'");
        view = (View) finder.findRequiredView(source, R.id.ll_offline, "field 'mLlOffline'");
        target.mLlOffline = finder.castView(view, R.id.ll_offline, "field 'mLlOffline'");
        view = (View) finder.findRequiredView(source, R.id.cbx_protocol_check, "field 'mCbxProtocolCheck' and method 'onClick'");
        target.mCbxProtocolCheck = finder.castView(view, R.id.cbx_protocol_check, "field 'mCbxProtocolCheck'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_protocol, "field 'mTvProtocol' and method 'onClick'");
        target.mTvProtocol = finder.castView(view, R.id.tv_protocol, "field 'mTvProtocol'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_protocol_vote, "field 'mTvProtocolVote' and method 'onClick'");
        target.mTvProtocolVote = finder.castView(view, R.id.tv_protocol_vote, "field 'mTvProtocolVote'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_offline_rule, "field 'mTvOfflineRule' and method 'onClick'");
        target.mTvOfflineRule = finder.castView(view, R.id.tv_offline_rule, "field 'mTvOfflineRule'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_risk_remind, "field 'mTvRiskRemind' and method 'onClick'");
        target.mTvRiskRemind = finder.castView(view, R.id.tv_risk_remind, "field 'mTvRiskRemind'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The confirm button is bound last. Its click opens the password dialog or the
        // set-password prompt, depending on the session.
        view = (View) finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
        target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mTvServerName = null;
        target.mTvBuyLabel = null;
        target.mTvHint = null;
        target.mEditMoney = null;
        target.mTvFeeRule = null;
        target.mTvNotify = null;
        target.mLlInputTip = null;
        target.mTvVotePeriod = null;
        target.mLlyVotePeriod = null;
        target.mTvWithholdDay = null;
        target.mLlyWithholdDay = null;
        target.mTvPayType = null;
        target.mLlyPayItem = null;
        target.mTvBankCardName = null;
        target.mTvBankQuota = null;
        target.mLlyCardItem = null;
        target.mRbYes = null;
        target.mRbNo = null;
        target.mRg = null;
        target.mLlOffline = null;
        target.mCbxProtocolCheck = null;
        target.mTvProtocol = null;
        target.mTvProtocolVote = null;
        target.mTvOfflineRule = null;
        target.mTvRiskRemind = null;
        target.mBtnConfirm = null;
    }
}
