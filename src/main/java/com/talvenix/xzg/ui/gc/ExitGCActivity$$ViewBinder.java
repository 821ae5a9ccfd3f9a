/*
 * Connects the redeem screen's layout views to fields of an ExitGCActivity and lets go of them
 * again. bind looks up each of nineteen views by resource id with findRequiredView, casts it with
 * castView to the field's declared type, and stores it on the target. unbind sets the same
 * nineteen fields back to null. No listeners are attached here, so this binder only fills fields,
 * and they hold views only between a bind and the following unbind.
 */
package com.talvenix.xzg.ui.gc;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talvenix.xzg.R;
import com.talvenix.xzg.widget.AutoRadioGroup;

/**
 * T may be ExitGCActivity or a subclass, so one binder serves both. The fields it writes must stay
 * non-private and keep these names for the assignments to compile.
 */
public class ExitGCActivity$$ViewBinder<T extends com.talvenix.xzg.ui.gc.ExitGCActivity> implements ButterKnife.ViewBinder<T> {
    public ExitGCActivity$$ViewBinder() {
    }

    /**
     * Fields are filled in the order written. If findRequiredView finds no view for an id,
     * ButterKnife throws an IllegalStateException naming the quoted field, and the fields after it
     * stay unset. castView likewise throws when the found view is not of the cast type.
     */
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mTvServerName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_server_name, "field 'mTvServerName'"), R.id.tv_server_name, "field 'mTvServerName'");
        target.mTvBankCardName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_bank_card_name, "field 'mTvBankCardName'"), R.id.tv_bank_card_name, "field 'mTvBankCardName'");
        target.mTvBankQuota = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_bank_quota, "field 'mTvBankQuota'"), R.id.tv_bank_quota, "field 'mTvBankQuota'");
        target.mLlyCardItem = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lly_card_item, "field 'mLlyCardItem'"), R.id.lly_card_item, "field 'mLlyCardItem'");
        target.mTvBuyLabel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_buy_label, "field 'mTvBuyLabel'"), R.id.tv_buy_label, "field 'mTvBuyLabel'");
        target.mTvY = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_y, "field 'mTvY'"), R.id.tv_y, "field 'mTvY'");
        target.mTvHint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_hint, "field 'mTvHint'"), R.id.tv_hint, "field 'mTvHint'");
        // The view under tv_money is cast to EditText, so in this layout it must be an editable
        // field; a plain TextView there would fail the cast.
        target.mTvMoney = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'"), R.id.tv_money, "field 'mTvMoney'");
        target.mTvAllRedeem = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_all_redeem, "field 'mTvAllRedeem'"), R.id.tv_all_redeem, "field 'mTvAllRedeem'");
        target.mTvLessMonry = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_less_monry, "field 'mTvLessMonry'"), R.id.tv_less_monry, "field 'mTvLessMonry'");
        target.mTvNotify = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_notify, "field 'mTvNotify'"), R.id.tv_notify, "field 'mTvNotify'");
        target.mLlInputTip = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_input_tip, "field 'mLlInputTip'"), R.id.ll_input_tip, "field 'mLlInputTip'");
        target.mRbYes = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_yes, "field 'mRbYes'"), R.id.rb_yes, "field 'mRbYes'");
        target.mRbNo = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_no, "field 'mRbNo'"), R.id.rb_no, "field 'mRbNo'");
        // The view under rg must be the app's AutoRadioGroup widget and not a stock RadioGroup, or
        // the cast fails.
        target.mRg = (AutoRadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg, "field 'mRg'"), R.id.rg, "field 'mRg'");
        target.mLlOffline = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_offline, "field 'mLlOffline'"), R.id.ll_offline, "field 'mLlOffline'");
        target.mCbxContinueRedeem = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cbx_continue_redeem, "field 'mCbxContinueRedeem'"), R.id.cbx_continue_redeem, "field 'mCbxContinueRedeem'");
        target.mCbxNoContinueRedeem = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cbx_no_continue_redeem, "field 'mCbxNoContinueRedeem'"), R.id.cbx_no_continue_redeem, "field 'mCbxNoContinueRedeem'");
        target.mBtnConfirm = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm'"), R.id.btn_confirm, "field 'mBtnConfirm'");
    }

    /**
     * Clears every field that bind set, so the activity no longer holds its views after it is
     * released; reading any of these fields afterwards gives null.
     */
    public void unbind(T target) {
        target.mTvServerName = null;
        target.mTvBankCardName = null;
        target.mTvBankQuota = null;
        target.mLlyCardItem = null;
        target.mTvBuyLabel = null;
        target.mTvY = null;
        target.mTvHint = null;
        target.mTvMoney = null;
        target.mTvAllRedeem = null;
        target.mTvLessMonry = null;
        target.mTvNotify = null;
        target.mLlInputTip = null;
        target.mRbYes = null;
        target.mRbNo = null;
        target.mRg = null;
        target.mLlOffline = null;
        target.mCbxContinueRedeem = null;
        target.mCbxNoContinueRedeem = null;
        target.mBtnConfirm = null;
    }
}
