/*
 * Connects the purchase form's views to fields of a GCBuyActivity and routes taps on eleven of
 * them to the target's onViewClicked. For each view, bind calls findRequiredView, casts the result
 * into the field with castView and, for clickable views, sets a DebouncingOnClickListener on that
 * same view object. Six views are bound as fields only. unbind clears all seventeen fields.
 */
package com.talvenix.xzg.ui.gc;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvenix.xzg.R;

/**
 * T may be GCBuyActivity or a subclass. target is final so that the anonymous listeners below can
 * capture it.
 */
public class GCBuyActivity$$ViewBinder<T extends com.talvenix.xzg.ui.gc.GCBuyActivity> implements ButterKnife.ViewBinder<T> {
    public GCBuyActivity$$ViewBinder() {
    }

    /**
     * Views are handled in order. A missing id or a wrong view type throws an
     * IllegalStateException naming the quoted field, which leaves later fields unset and later
     * listeners unattached. For clickable views the quoted text also names onViewClicked, so the
     * error says which method lost its view.
     */
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mTvServerName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_server_name, "field 'mTvServerName'"), R.id.tv_server_name, "field 'mTvServerName'");
        target.mEtAmount = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_amount, "field 'mEtAmount'"), R.id.et_amount, "field 'mEtAmount'");
        target.mTvPayType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pay_type, "field 'mTvPayType'"), R.id.tv_pay_type, "field 'mTvPayType'");
        // The view is looked up once and reused for both the field and the listener, so both refer
        // to the same object. The local variable view is then reassigned for each later clickable
        // view.
        View view = (View) finder.findRequiredView(source, R.id.lly_pay_item, "field 'mLlyPayItem' and method \'onViewClicked\'");
        target.mLlyPayItem = (LinearLayout) finder.castView(view, R.id.lly_pay_item, "field 'mLlyPayItem'");
        // DebouncingOnClickListener turns off a flag shared by all its instances and turns it back
        // on through a runnable posted to the view. A second tap on any debounced view before that
        // runnable runs therefore never reaches doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                // Passes the tapped view itself, so onViewClicked has to tell the views apart by
                // getId.
                target.onViewClicked(v);
            }
        });
        target.mTvBankCardName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_bank_card_name, "field 'mTvBankCardName'"), R.id.tv_bank_card_name, "field 'mTvBankCardName'");
        target.mTvBankQuota = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_bank_quota, "field 'mTvBankQuota'"), R.id.tv_bank_quota, "field 'mTvBankQuota'");
        view = (View) finder.findRequiredView(source, R.id.lly_card_item, "field 'mLlyCardItem' and method \'onViewClicked\'");
        target.mLlyCardItem = (LinearLayout) finder.castView(view, R.id.lly_card_item, "field 'mLlyCardItem'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // For a CheckBox the tap toggles its checked state before the click listener fires, so
        // onViewClicked sees the new state.
        view = (View) finder.findRequiredView(source, R.id.cb_protocol_confirm, "field 'mCbProtocolConfirm' and method \'onViewClicked\'");
        target.mCbProtocolConfirm = (CheckBox) finder.castView(view, R.id.cb_protocol_confirm, "field 'mCbProtocolConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_agree, "field 'mTvAgree' and method \'onViewClicked\'");
        target.mTvAgree = (TextView) finder.castView(view, R.id.tv_agree, "field 'mTvAgree'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_risk_protocol, "field 'mTvRiskProtocol' and method \'onViewClicked\'");
        target.mTvRiskProtocol = (TextView) finder.castView(view, R.id.tv_risk_protocol, "field 'mTvRiskProtocol'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_fund_contract is bound without a listener, so taps on it never reach onViewClicked.
        target.mTvFundContract = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_fund_contract, "field 'mTvFundContract'"), R.id.tv_fund_contract, "field 'mTvFundContract'");
        view = (View) finder.findRequiredView(source, R.id.tv_gc_protocol, "field 'mTvGcProtocol' and method \'onViewClicked\'");
        target.mTvGcProtocol = (TextView) finder.castView(view, R.id.tv_gc_protocol, "field 'mTvGcProtocol'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_offline_pay_protocol, "field 'mTvOfflinePayProtocol' and method \'onViewClicked\'");
        target.mTvOfflinePayProtocol = (TextView) finder.castView(view, R.id.tv_offline_pay_protocol, "field 'mTvOfflinePayProtocol'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_risk_protocol2, "field 'mTvRiskProtocol2' and method \'onViewClicked\'");
        target.mTvRiskProtocol2 = (TextView) finder.castView(view, R.id.tv_risk_protocol2, "field 'mTvRiskProtocol2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.cb_confirm_risk, "field 'mCbConfirmRisk' and method \'onViewClicked\'");
        target.mCbConfirmRisk = (CheckBox) finder.castView(view, R.id.cb_confirm_risk, "field 'mCbConfirmRisk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_confirm_risk, "field 'mTvConfirmRisk' and method \'onViewClicked\'");
        target.mTvConfirmRisk = (TextView) finder.castView(view, R.id.tv_confirm_risk, "field 'mTvConfirmRisk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_des is the last clickable view. Its listener is set only if every lookup above it
        // succeeded.
        view = (View) finder.findRequiredView(source, R.id.tv_des, "field 'mTvDes' and method \'onViewClicked\'");
        target.mTvDes = (TextView) finder.castView(view, R.id.tv_des, "field 'mTvDes'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Sets all seventeen fields to null, including those of the clickable views, whose listeners
     * were set on the views and not stored in fields.
     */
    public void unbind(T target) {
        target.mTvServerName = null;
        target.mEtAmount = null;
        target.mTvPayType = null;
        target.mLlyPayItem = null;
        target.mTvBankCardName = null;
        target.mTvBankQuota = null;
        target.mLlyCardItem = null;
        target.mCbProtocolConfirm = null;
        target.mTvAgree = null;
        target.mTvRiskProtocol = null;
        target.mTvFundContract = null;
        target.mTvGcProtocol = null;
        target.mTvOfflinePayProtocol = null;
        target.mTvRiskProtocol2 = null;
        target.mCbConfirmRisk = null;
        target.mTvConfirmRisk = null;
        target.mTvDes = null;
    }
}
