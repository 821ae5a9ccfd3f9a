/*
 * Fills LeadActivity's pager and dot-container fields from the given source and clears them again
 * on unbind.
 */
package com.talvenix.xzg.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.talvenix.xzg.R;

//LeadActivity$$ViewBinder: the binder ButterKnife.bind looks up for LeadActivity's @Bind fields
public class LeadActivity$$ViewBinder<T extends LeadActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the message names the field. castView
    // then casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.vp_lead, "field 'mVpLead'");
    target.mVpLead = finder.castView(view, R.id.vp_lead, "field 'mVpLead'");
    view = finder.findRequiredView(source, R.id.dot_container, "field 'mDotContainer'");
    target.mDotContainer = finder.castView(view, R.id.dot_container, "field 'mDotContainer'");
  }

  /**
   * Nulling the fields drops the activity's references to these views.
   */
  @Override public void unbind(T target) {
    target.mVpLead = null;
    target.mDotContainer = null;
  }
}
