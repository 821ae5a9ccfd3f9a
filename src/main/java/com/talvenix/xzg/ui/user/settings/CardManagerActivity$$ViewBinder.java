/*
 * Looks up the view with id rv_bank_manage in the source, casts it to RecyclerView and stores it
 * in the activity's field, and unbind sets that field back to null.
 */
package com.talvenix.xzg.ui.user.settings;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.talvenix.xzg.R;

public class CardManagerActivity$$ViewBinder<T extends com.talvenix.xzg.ui.user.settings.CardManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mRvBankManage = finder.<RecyclerView>castView(finder.<View>findRequiredView(source, R.id.rv_bank_manage, "field 'mRvBankManage'"), R.id.rv_bank_manage, "field 'mRvBankManage'");
  }

  @Override
  public void unbind(T target) {
    target.mRvBankManage = null;
  }
}
