/*
 * Binds the seven views of the redeem confirmation screen into fields of an ExitGCConfirmActivity
 * and clears them on unbind. Each lookup uses findRequiredView and then castView, so a missing id
 * or a view of another type throws while bind runs. No click listeners are set here.
 */
package com.talvenix.xzg.ui.gc;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talvenix.xzg.R;

public class ExitGCConfirmActivity$$ViewBinder<T extends com.talvenix.xzg.ui.gc.ExitGCConfirmActivity> implements ButterKnife.ViewBinder<T> {
    public ExitGCConfirmActivity$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mTvFundName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_fund_name, "field 'mTvFundName'"), R.id.tv_fund_name, "field 'mTvFundName'");
        target.mTvY = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_y, "field 'mTvY'"), R.id.tv_y, "field 'mTvY'");
        // Here tv_money is cast to TextView, whereas the redeem form binds the same id as an
        // EditText; each screen's own layout decides which cast works.
        target.mTvMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'"), R.id.tv_money, "field 'mTvMoney'");
        target.mTvRedeemRate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_redeem_rate, "field 'mTvRedeemRate'"), R.id.tv_redeem_rate, "field 'mTvRedeemRate'");
        target.mTvBankCard = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_bank_card, "field 'mTvBankCard'"), R.id.tv_bank_card, "field 'mTvBankCard'");
        target.mTvRedeemType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_redeem_type, "field 'mTvRedeemType'"), R.id.tv_redeem_type, "field 'mTvRedeemType'");
        // btn_submit must be a Button in this layout, a narrower type than the TextView used for
        // the form's btn_confirm.
        target.mBtnSubmit = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit'"), R.id.btn_submit, "field 'mBtnSubmit'");
    }

    /**
     * Nulls all seven fields so the activity drops its references to the views.
     */
    public void unbind(T target) {
        target.mTvFundName = null;
        target.mTvY = null;
        target.mTvMoney = null;
        target.mTvRedeemRate = null;
        target.mTvBankCard = null;
        target.mTvRedeemType = null;
        target.mBtnSubmit = null;
    }
}
