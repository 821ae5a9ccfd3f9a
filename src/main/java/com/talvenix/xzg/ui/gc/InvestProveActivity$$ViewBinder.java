/*
 * Looks up the three views that InvestProveActivity binds by resource id, casts them and stores
 * them in its fields, then clears those fields again on unbind.
 */
package com.talvenix.xzg.ui.gc;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talvenix.xzg.R;

public class InvestProveActivity$$ViewBinder<T extends InvestProveActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source; the field name in the string
    // is what that failure reports.
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit'");
    target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
    view = finder.findRequiredView(source, R.id.tv_prove_template, "field 'mTvProveTemplate'");
    target.mTvProveTemplate = finder.castView(view, R.id.tv_prove_template, "field 'mTvProveTemplate'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views once unbound.
    target.mRv = null;
    target.mBtnSubmit = null;
    target.mTvProveTemplate = null;
  }
}
