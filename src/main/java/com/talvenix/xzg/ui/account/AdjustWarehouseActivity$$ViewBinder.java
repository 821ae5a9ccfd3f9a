/*
 * Binds the activity's mRecyclerView to the view with id rv and clears it on unbind.
 * findRequiredView fails when the view is missing, and the field name goes into its message.
 */
package com.talvenix.xzg.ui.account;

import android.view.View;

import butterknife.ButterKnife;

import com.talvenix.xzg.R;

public class AdjustWarehouseActivity$$ViewBinder<T extends AdjustWarehouseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
