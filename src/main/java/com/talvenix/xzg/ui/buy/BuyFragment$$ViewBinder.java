/*
 * Binds the buy screen's layout views into the fields of a BuyFragment and sends clicks on nine of
 * them to its onViewClicked. bind looks up each id in the source view through the ButterKnife
 * finder and casts it to the field's type. For the clickable ids it also attaches a debouncing
 * listener that passes the clicked view on. unbind clears the same twenty-four fields. The
 * fragment's ButterKnife.bind and ButterKnife.unbind calls drive these two methods, so bind must
 * run on an inflated layout before any field is read.
 */
package com.talvenix.xzg.ui.buy;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvenix.xzg.R;
import com.talvenix.xzg.widget.AutoRadioGroup;

/**
 * The bound T lets one binder serve BuyFragment and its subclasses. Every field it writes is
 * package-visible in BuyFragment, which is why this class sits in the same package.
 */
public class BuyFragment$$ViewBinder<T extends BuyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from source and puts the quoted description in
   * the message, so a layout without any of these ids fails here rather than later on a null
   * field. target is final because the anonymous listeners capture it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mTvServerName = finder.castView(finder.findRequiredView(source, R.id.tv_server_name, "field 'mTvServerName'"), R.id.tv_server_name, "field 'mTvServerName'");
    target.mEditMoney = finder.castView(finder.findRequiredView(source, R.id.tv_money, "field 'mEditMoney'"), R.id.tv_money, "field 'mEditMoney'");
    // For a clickable view, the lookup result is kept in the local view so the same instance gets
    // both the field and the listener. The description names both the field and the handler method
    // for the error message.
    View view = finder.findRequiredView(source, R.id.lly_pay_item, "field 'mLlyPayItem' and method 'onViewClicked'");
    target.mLlyPayItem = finder.castView(view, R.id.lly_pay_item, "field 'mLlyPayItem'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener is still being handled, so a quick double tap on confirm reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lly_card_item, "field 'mLlyCardItem' and method 'onViewClicked'");
    target.mLlyCardItem = finder.castView(view, R.id.lly_card_item, "field 'mLlyCardItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cbx_protocol_check, "field 'mCbxProtocolCheck' and method 'onViewClicked'");
    target.mCbxProtocolCheck = finder.castView(view, R.id.cbx_protocol_check, "field 'mCbxProtocolCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_protocol, "field 'mTvProtocol' and method 'onViewClicked'");
    target.mTvProtocol = finder.castView(view, R.id.tv_protocol, "field 'mTvProtocol'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only fields get a single lookup and cast, with no listener.
    target.mTvDes = finder.castView(finder.findRequiredView(source, R.id.tv_des, "field 'mTvDes'"), R.id.tv_des, "field 'mTvDes'");
    target.mTvBankCardName = finder.castView(finder.findRequiredView(source, R.id.tv_bank_card_name, "field 'mTvBankCardName'"), R.id.tv_bank_card_name, "field 'mTvBankCardName'");
    view = finder.findRequiredView(source, R.id.tv_risk_remind, "field 'mTvRiskRemind' and method 'onViewClicked'");
    target.mTvRiskRemind = finder.castView(view, R.id.tv_risk_remind, "field 'mTvRiskRemind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvBuyLabel = finder.castView(finder.findRequiredView(source, R.id.tv_buy_label, "field 'mTvBuyLabel'"), R.id.tv_buy_label, "field 'mTvBuyLabel'");
    target.mTvY = finder.castView(finder.findRequiredView(source, R.id.tv_y, "field 'mTvY'"), R.id.tv_y, "field 'mTvY'");
    target.mTvNotify = finder.castView(finder.findRequiredView(source, R.id.tv_notify, "field 'mTvNotify'"), R.id.tv_notify, "field 'mTvNotify'");
    view = finder.findRequiredView(source, R.id.tv_fee_rule, "field 'mTvFeeRule' and method 'onViewClicked'");
    target.mTvFeeRule = finder.castView(view, R.id.tv_fee_rule, "field 'mTvFeeRule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvHint = finder.castView(finder.findRequiredView(source, R.id.tv_hint, "field 'mTvHint'"), R.id.tv_hint, "field 'mTvHint'");
    target.mTvBankQuota = finder.castView(finder.findRequiredView(source, R.id.tv_bank_quota, "field 'mTvBankQuota'"), R.id.tv_bank_quota, "field 'mTvBankQuota'");
    target.mLlInputTip = finder.castView(finder.findRequiredView(source, R.id.ll_input_tip, "field 'mLlInputTip'"), R.id.ll_input_tip, "field 'mLlInputTip'");
    target.mTvPayType = finder.castView(finder.findRequiredView(source, R.id.tv_pay_type, "field 'mTvPayType'"), R.id.tv_pay_type, "field 'mTvPayType'");
    target.mRbYes = finder.castView(finder.findRequiredView(source, R.id.rb_yes, "field 'mRbYes'"), R.id.rb_yes, "field 'mRbYes'");
    target.mRbNo = finder.castView(finder.findRequiredView(source, R.id.rb_no, "field 'mRbNo'"), R.id.rb_no, "field 'mRbNo'");
    // mRg is cast to the project's AutoRadioGroup. Its checked-change listener is installed by the
    // fragment, not here.
    target.mRg = finder.castView(finder.findRequiredView(source, R.id.rg, "field 'mRg'"), R.id.rg, "field 'mRg'");
    target.mLlOffline = finder.castView(finder.findRequiredView(source, R.id.ll_offline, "field 'mLlOffline'"), R.id.ll_offline, "field 'mLlOffline'");
    view = finder.findRequiredView(source, R.id.tv_offline_rule, "field 'mTvOfflineRule' and method 'onViewClicked'");
    target.mTvOfflineRule = finder.castView(view, R.id.tv_offline_rule, "field 'mTvOfflineRule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_service_name, "field 'mTvServiceName' and method 'onViewClicked'");
    target.mTvServiceName = finder.castView(view, R.id.tv_service_name, "field 'mTvServiceName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views. Fragment code
   * that reads these fields after this call gets null.
   */
  @Override public void unbind(T target) {
    target.mTvServerName = null;
    target.mEditMoney = null;
    target.mLlyPayItem = null;
    target.mLlyCardItem = null;
    target.mCbxProtocolCheck = null;
    target.mTvProtocol = null;
    target.mBtnConfirm = null;
    target.mTvDes = null;
    target.mTvBankCardName = null;
    target.mTvRiskRemind = null;
    target.mTvBuyLabel = null;
    target.mTvY = null;
    target.mTvNotify = null;
    target.mTvFeeRule = null;
    target.mTvHint = null;
    target.mTvBankQuota = null;
    target.mLlInputTip = null;
    target.mTvPayType = null;
    target.mRbYes = null;
    target.mRbNo = null;
    target.mRg = null;
    target.mLlOffline = null;
    target.mTvOfflineRule = null;
    target.mTvServiceName = null;
  }
}
