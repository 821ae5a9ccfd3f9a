/*
 * Looks up the total-assets RecyclerView and the no-data TextView by id in the source and assigns
 * them to TotalPropertyActivity's fields, with no click handlers; unbind sets both fields back to
 * null.
 */
package com.talvenix.xzg.ui.account.property;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talvenix.xzg.R;

public class TotalPropertyActivity$$ViewBinder<T extends TotalPropertyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The description string is what a failed lookup reports when the layout lacks that id.
    view = finder.findRequiredView(source, R.id.rv_total_property, "field 'mRvTotalProperty'");
    target.mRvTotalProperty = finder.castView(view, R.id.rv_total_property, "field 'mRvTotalProperty'");
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'mTvNoData'");
    target.mTvNoData = finder.castView(view, R.id.tv_no_data, "field 'mTvNoData'");
  }

  @Override public void unbind(T target) {
    target.mRvTotalProperty = null;
    target.mTvNoData = null;
  }
}
