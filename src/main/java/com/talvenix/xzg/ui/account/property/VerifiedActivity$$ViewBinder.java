/*
 * ButterKnife binder for VerifiedActivity. bind looks up sixteen views in source by id and stores
 * each one into the matching field of target. unbind sets the same sixteen fields back to null. A
 * field added to one method has to be added to the other, with the same id and description string,
 * or a view reference stays behind after unbind.
 */
package com.talvenix.xzg.ui.account.property;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.talvenix.xzg.R;

public class VerifiedActivity$$ViewBinder<T extends VerifiedActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each find is followed at once by the cast and the
    // assignment for that field.
    View view;
    // findRequiredView throws when the id is not found under source, and names the field from the
    // description string. castView casts to the field's declared type, so a layout whose view type
    // differs from the field fails here rather than later.
    view = finder.findRequiredView(source, R.id.tv_step1, "field 'mTvStep1'");
    target.mTvStep1 = finder.castView(view, R.id.tv_step1, "field 'mTvStep1'");
    view = finder.findRequiredView(source, R.id.tv_step2, "field 'mTvStep2'");
    target.mTvStep2 = finder.castView(view, R.id.tv_step2, "field 'mTvStep2'");
    view = finder.findRequiredView(source, R.id.tv_step2_label, "field 'mTvStep2Label'");
    target.mTvStep2Label = finder.castView(view, R.id.tv_step2_label, "field 'mTvStep2Label'");
    view = finder.findRequiredView(source, R.id.tv_line, "field 'mTvLine'");
    target.mTvLine = finder.castView(view, R.id.tv_line, "field 'mTvLine'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    // mEtName and mEtIdNum are the two fields VerifiedActivity attaches text watchers to.
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.tv_id_card, "field 'mTvIdCard'");
    target.mTvIdCard = finder.castView(view, R.id.tv_id_card, "field 'mTvIdCard'");
    view = finder.findRequiredView(source, R.id.et_id_num, "field 'mEtIdNum'");
    target.mEtIdNum = finder.castView(view, R.id.et_id_num, "field 'mEtIdNum'");
    view = finder.findRequiredView(source, R.id.tv_helper, "field 'mTvHelper'");
    target.mTvHelper = finder.castView(view, R.id.tv_helper, "field 'mTvHelper'");
    view = finder.findRequiredView(source, R.id.tv_name_error, "field 'mTvNameError'");
    target.mTvNameError = finder.castView(view, R.id.tv_name_error, "field 'mTvNameError'");
    view = finder.findRequiredView(source, R.id.tv_ic_error, "field 'mTvIcError'");
    target.mTvIcError = finder.castView(view, R.id.tv_ic_error, "field 'mTvIcError'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext'");
    target.mBtnNext = finder.castView(view, R.id.btn_next, "field 'mBtnNext'");
    view = finder.findRequiredView(source, R.id.ll_verified_top, "field 'mLlVerifiedTop'");
    target.mLlVerifiedTop = finder.castView(view, R.id.ll_verified_top, "field 'mLlVerifiedTop'");
    view = finder.findRequiredView(source, R.id.bt_x1, "field 'mBtX1'");
    target.mBtX1 = finder.castView(view, R.id.bt_x1, "field 'mBtX1'");
    view = finder.findRequiredView(source, R.id.bt_x2, "field 'mBtX2'");
    target.mBtX2 = finder.castView(view, R.id.bt_x2, "field 'mBtX2'");
    view = finder.findRequiredView(source, R.id.iv_questtion, "field 'mIvQuesttion'");
    target.mIvQuesttion = finder.castView(view, R.id.iv_questtion, "field 'mIvQuesttion'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field bind set, so the activity holds no view references after this runs; the
    // order of the assignments does not matter.
    target.mTvStep1 = null;
    target.mTvStep2 = null;
    target.mTvStep2Label = null;
    target.mTvLine = null;
    target.mTvName = null;
    target.mEtName = null;
    target.mTvIdCard = null;
    target.mEtIdNum = null;
    target.mTvHelper = null;
    target.mTvNameError = null;
    target.mTvIcError = null;
    target.mBtnNext = null;
    target.mLlVerifiedTop = null;
    target.mBtX1 = null;
    target.mBtX2 = null;
    target.mIvQuesttion = null;
  }
}
