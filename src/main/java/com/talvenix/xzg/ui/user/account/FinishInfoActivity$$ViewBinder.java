/*
 * Assigns eleven views from FinishInfoActivity's layout to its bound fields and routes clicks on
 * the get-code label, the submit button and the people-type row to onViewClicked. unbind nulls the
 * same eleven fields.
 */
package com.talvenix.xzg.ui.user.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvenix.xzg.R;

public class FinishInfoActivity$$ViewBinder<T extends FinishInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup; findRequiredView fails when an id is missing
    // from source, and the quoted text names the field, and the method where one is wired, in that
    // failure.
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.iv_clear1, "field 'mIvClear1'");
    target.mIvClear1 = finder.castView(view, R.id.iv_clear1, "field 'mIvClear1'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
    target.mEtCode = finder.castView(view, R.id.et_code, "field 'mEtCode'");
    // This view is both stored and given a click handler, so the label names the field and
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = finder.castView(view, R.id.tv_get_code, "field 'mTvGetCode'");
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession;
    // doClick passes the clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_address, "field 'mEtAddress'");
    target.mEtAddress = finder.castView(view, R.id.et_address, "field 'mEtAddress'");
    view = finder.findRequiredView(source, R.id.ll_address, "field 'mLlAddress'");
    target.mLlAddress = finder.castView(view, R.id.ll_address, "field 'mLlAddress'");
    // The submit button follows the same pattern as the get-code label: stored in a field and
    // wired to onViewClicked.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'mLlPhone'");
    target.mLlPhone = finder.castView(view, R.id.ll_phone, "field 'mLlPhone'");
    view = finder.findRequiredView(source, R.id.tv_people, "field 'mTvPeople'");
    target.mTvPeople = finder.castView(view, R.id.tv_people, "field 'mTvPeople'");
    view = finder.findRequiredView(source, R.id.lly_peopleType_select, "field 'mLlyPeopleTypeSelect'");
    target.mLlyPeopleTypeSelect = finder.castView(view, R.id.lly_peopleType_select, "field 'mLlyPeopleTypeSelect'");
    // The people-type row is the third clicked view; onViewClicked accepts it and does nothing for
    // it.
    view = finder.findRequiredView(source, R.id.lly_people_type, "field 'mLlyPeopleType' and method 'onViewClicked'");
    target.mLlyPeopleType = finder.castView(view, R.id.lly_people_type, "field 'mLlyPeopleType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the fields only; the three click listeners set in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.mEtPhone = null;
    target.mIvClear1 = null;
    target.mEtCode = null;
    target.mTvGetCode = null;
    target.mEtAddress = null;
    target.mLlAddress = null;
    target.mBtnSubmit = null;
    target.mLlPhone = null;
    target.mTvPeople = null;
    target.mLlyPeopleTypeSelect = null;
    target.mLlyPeopleType = null;
  }
}
