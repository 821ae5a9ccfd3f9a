/*
 * Wires UserInfoActivity's eight rows through ButterKnife: for each row bind looks up a required
 * text view and its enclosing layout by id, stores both in the target's fields, and attaches a
 * debouncing listener to the layout that forwards the click to target.onViewClicked, which picks
 * the action by view id. unbind nulls all sixteen fields. Both methods handle the pairs in the
 * same order: name, age, id card, phone, email, address, investor type, people type.
 */
package com.talvenix.xzg.ui.user.settings;

import android.view.View;

import com.talvenix.xzg.R;

public class UserInfoActivity$$ViewBinder<T extends com.talvenix.xzg.ui.user.settings.UserInfoActivity> implements butterknife.ButterKnife.ViewBinder<T> {

  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is missing from the layout, naming the field from the
    // description string, so all of these ids must exist, even for rows whose click does nothing.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.ll_name, "field 'mLlName' and method 'onViewClicked'");
    target.mLlName = finder.castView(view, R.id.ll_name, "field 'mLlName'");
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a rapid double tap opens one screen, not two.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_age, "field 'mTvAge'");
    target.mTvAge = finder.castView(view, R.id.tv_age, "field 'mTvAge'");
    // The age row gets a listener, but onViewClicked takes no action for ll_age; the same holds
    // for the name and id card rows.
    view = finder.findRequiredView(source, R.id.ll_age, "field 'mLlAge' and method 'onViewClicked'");
    target.mLlAge = finder.castView(view, R.id.ll_age, "field 'mLlAge'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_id_card, "field 'mTvIdCard'");
    target.mTvIdCard = finder.castView(view, R.id.tv_id_card, "field 'mTvIdCard'");
    view = finder.findRequiredView(source, R.id.ll_id_card, "field 'mLlIdCard' and method 'onViewClicked'");
    target.mLlIdCard = finder.castView(view, R.id.ll_id_card, "field 'mLlIdCard'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    // Phone row: onViewClicked opens OldPhoneActivity only when the user has a bound bank card,
    // otherwise it shows a toast.
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'mLlPhone' and method 'onViewClicked'");
    target.mLlPhone = finder.castView(view, R.id.ll_phone, "field 'mLlPhone'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_email, "field 'mTvEmail'");
    target.mTvEmail = finder.castView(view, R.id.tv_email, "field 'mTvEmail'");
    // Email and address rows open their change screens after reporting a tracking event.
    view = finder.findRequiredView(source, R.id.ll_email, "field 'mLlEmail' and method 'onViewClicked'");
    target.mLlEmail = finder.castView(view, R.id.ll_email, "field 'mLlEmail'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.ll_address, "field 'mLlAddress' and method 'onViewClicked'");
    target.mLlAddress = finder.castView(view, R.id.ll_address, "field 'mLlAddress'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_investor_type, "field 'mTvInvestorType'");
    target.mTvInvestorType = finder.castView(view, R.id.tv_investor_type, "field 'mTvInvestorType'");
    // Investor type row opens ChangeInvestorType after reporting a tracking event.
    view = finder.findRequiredView(source, R.id.ll_investor_type, "field 'mLlInvestorType' and method 'onViewClicked'");
    target.mLlInvestorType = finder.castView(view, R.id.ll_investor_type, "field 'mLlInvestorType'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_people_type, "field 'mTvPeopleType'");
    target.mTvPeopleType = finder.castView(view, R.id.tv_people_type, "field 'mTvPeopleType'");
    // People type row opens PeopleTypeSelectActivity without a tracking event.
    view = finder.findRequiredView(source, R.id.ll_people_type, "field 'mLlPeopleType' and method 'onViewClicked'");
    target.mLlPeopleType = finder.castView(view, R.id.ll_people_type, "field 'mLlPeopleType'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.mTvName = null;
    target.mLlName = null;
    target.mTvAge = null;
    target.mLlAge = null;
    target.mTvIdCard = null;
    target.mLlIdCard = null;
    target.mTvPhone = null;
    target.mLlPhone = null;
    target.mTvEmail = null;
    target.mLlEmail = null;
    target.mTvAddress = null;
    target.mLlAddress = null;
    target.mTvInvestorType = null;
    target.mLlInvestorType = null;
    target.mTvPeopleType = null;
    target.mLlPeopleType = null;
  }
}
