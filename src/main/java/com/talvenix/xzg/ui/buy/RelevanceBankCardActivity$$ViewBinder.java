/*
 * Connects RelevanceBankCardActivity's view fields and click handling to its inflated layout. bind
 * looks up each view by resource id in the source and casts it into the matching field of the
 * target. For six ids it also attaches a debouncing listener that forwards to the target's single
 * onViewClicked, which then switches on the view id. unbind clears the fields again, and bind has
 * to run after the layout exists because every lookup is required.
 */
package com.talvenix.xzg.ui.buy;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvenix.xzg.R;

/**
 * Generic over T, so the same binder serves RelevanceBankCardActivity and any subclass of it.
 * ButterKnife locates the binder by the $$ViewBinder suffix on the class name.
 */
public class RelevanceBankCardActivity$$ViewBinder<T extends RelevanceBankCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each id is found, cast, and optionally given a
    // listener before the next lookup overwrites the local.
    View view;
    // findRequiredView throws with the quoted description in its message when the id is absent. A
    // layout that lacks any of these views therefore fails at that id instead of leaving a null
    // field behind.
    view = finder.findRequiredView(source, R.id.edit_number, "field 'mEditNumber'");
    target.mEditNumber = finder.castView(view, R.id.edit_number, "field 'mEditNumber'");
    view = finder.findRequiredView(source, R.id.edit_id_card, "field 'mEditIdCard'");
    target.mEditIdCard = finder.castView(view, R.id.edit_id_card, "field 'mEditIdCard'");
    view = finder.findRequiredView(source, R.id.edit_banknumber, "field 'mEditBanknumber'");
    target.mEditBanknumber = finder.castView(view, R.id.edit_banknumber, "field 'mEditBanknumber'");
    // The bank field is both stored and made clickable. Tapping it reaches the edit_bank case of
    // onViewClicked, which opens the bank list dialog.
    view = finder.findRequiredView(source, R.id.edit_bank, "field 'mEditBank' and method 'onViewClicked'");
    target.mEditBank = finder.castView(view, R.id.edit_bank, "field 'mEditBank'");
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // current one. Quick repeated taps therefore reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_check, "field 'mCheckBox'");
    target.mCheckBox = finder.castView(view, R.id.iv_check, "field 'mCheckBox'");
    view = finder.findRequiredView(source, R.id.tv_service, "field 'mTvService' and method 'onViewClicked'");
    target.mTvService = finder.castView(view, R.id.tv_service, "field 'mTvService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_address, "field 'mLlAddress'");
    target.mLlAddress = finder.castView(view, R.id.ll_address, "field 'mLlAddress'");
    view = finder.findRequiredView(source, R.id.bt_next, "field 'mBtNext' and method 'onViewClicked'");
    target.mBtNext = finder.castView(view, R.id.bt_next, "field 'mBtNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_address, "field 'mEtAddress'");
    target.mEtAddress = finder.castView(view, R.id.et_address, "field 'mEtAddress'");
    view = finder.findRequiredView(source, R.id.rl_people_type, "field 'mRlPeopleType' and method 'onViewClicked'");
    target.mRlPeopleType = finder.castView(view, R.id.rl_people_type, "field 'mRlPeopleType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_type_next, "field 'mLlTypeNext'");
    target.mLlTypeNext = finder.castView(view, R.id.ll_type_next, "field 'mLlTypeNext'");
    view = finder.findRequiredView(source, R.id.tv_people, "field 'mTvpeople'");
    target.mTvpeople = finder.castView(view, R.id.tv_people, "field 'mTvpeople'");
    view = finder.findRequiredView(source, R.id.rl_cb_agree, "field 'mRlCbAgree'");
    target.mRlCbAgree = finder.castView(view, R.id.rl_cb_agree, "field 'mRlCbAgree'");
    view = finder.findRequiredView(source, R.id.iv_address_pt, "field 'mIvAddressPt'");
    target.mIvAddressPt = finder.castView(view, R.id.iv_address_pt, "field 'mIvAddressPt'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'mEditPhone'");
    target.mEditPhone = finder.castView(view, R.id.edit_phone, "field 'mEditPhone'");
    view = finder.findRequiredView(source, R.id.iv_clear1, "field 'mIvClear1'");
    target.mIvClear1 = finder.castView(view, R.id.iv_clear1, "field 'mIvClear1'");
    view = finder.findRequiredView(source, R.id.edit_code, "field 'mEditCode'");
    target.mEditCode = finder.castView(view, R.id.edit_code, "field 'mEditCode'");
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = finder.castView(view, R.id.tv_get_code, "field 'mTvGetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_error, "field 'mTvError'");
    target.mTvError = finder.castView(view, R.id.tv_error, "field 'mTvError'");
    // rly_bank_item gets a listener but no field, so unbind has nothing to clear for it. Its
    // clicks share the edit_bank case in onViewClicked.
    view = finder.findRequiredView(source, R.id.rly_bank_item, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls the 19 fields bound above so the target stops holding the views. The listeners set in
   * bind stay attached to those views.
   */
  @Override
  public void unbind(T target) {
    target.mEditNumber = null;
    target.mEditIdCard = null;
    target.mEditBanknumber = null;
    target.mEditBank = null;
    target.mCheckBox = null;
    target.mTvService = null;
    target.mLlAddress = null;
    target.mBtNext = null;
    target.mEtAddress = null;
    target.mRlPeopleType = null;
    target.mLlTypeNext = null;
    target.mTvpeople = null;
    target.mRlCbAgree = null;
    target.mIvAddressPt = null;
    target.mEditPhone = null;
    target.mIvClear1 = null;
    target.mEditCode = null;
    target.mTvGetCode = null;
    target.mTvError = null;
  }
}
