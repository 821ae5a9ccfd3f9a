/*
 * Connects the views of the people-type screen to the matching fields of a
 * PeopleTypeSelectActivity and sends clicks on its clickable views to that activity's onClick.
 * bind runs first and walks a fixed list of layout ids. For each id it looks the view up in source
 * through the supplied Finder, casts it to the field's type and stores it on target; five of those
 * views also get a click listener. unbind later sets every field that bind filled back to null, so
 * the activity stops holding the view tree. The activity's fields must stay package-visible and
 * keep the types these casts produce, because the assignments here write them directly.
 */
package com.talvenix.xzg.ui.buy;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvenix.xzg.R;

/**
 * Generic over T so the same binder serves PeopleTypeSelectActivity and any subclass of it; target
 * is typed as T and so exposes the activity's package-visible view fields.
 */
public class PeopleTypeSelectActivity$$ViewBinder<T extends PeopleTypeSelectActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the Finder searches for views, and target is the activity whose fields
   * are filled. The description string passed with each id names the field and, where relevant,
   * the click method, and it is what appears in the error when a lookup or cast fails.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws instead of returning null when the id is not in the layout, and
    // castView throws when the found view is not of the field's declared type. A renamed id or a
    // changed widget type in the layout therefore breaks binding here, when the screen opens,
    // rather than later when the field is used.
    target.mTvPeople = finder.castView((View) finder.findRequiredView(source, R.id.tv_people, "field 'mTvPeople'"), R.id.tv_people, "field 'mTvPeople'");
    target.mIvNext = finder.castView((View) finder.findRequiredView(source, R.id.iv_next, "field 'mIvNext'"), R.id.iv_next, "field 'mIvNext'");
    target.mLlTypeNext = finder.castView((View) finder.findRequiredView(source, R.id.ll_type_next, "field 'mLlTypeNext'"), R.id.ll_type_next, "field 'mLlTypeNext'");
    // One local is reused for each view that needs both a field and a listener. The listeners
    // capture the final target, not this variable, so reassigning it for the next view does not
    // affect listeners already set.
    View view;
    view = (View) finder.findRequiredView(source, R.id.ll_people_select, "field 'mLlPeopleSelect' and method 'onClick'");
    target.mLlPeopleSelect = finder.castView(view, R.id.ll_people_select, "field 'mLlPeopleSelect'");
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled, so a fast double tap calls onClick once. doClick passes the clicked view on so the
    // activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mTvName2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_name2, "field 'mTvName2'"), R.id.tv_name2, "field 'mTvName2'");
    target.mTvAddressCommon = finder.castView((View) finder.findRequiredView(source, R.id.tv_address_common, "field 'mTvAddressCommon'"), R.id.tv_address_common, "field 'mTvAddressCommon'");
    target.mTvBrithdayChinese = finder.castView((View) finder.findRequiredView(source, R.id.tv_brithday_chinese, "field 'mTvBrithdayChinese'"), R.id.tv_brithday_chinese, "field 'mTvBrithdayChinese'");
    target.mTvBrithdayEnglish = finder.castView((View) finder.findRequiredView(source, R.id.tv_brithday_english, "field 'mTvBrithdayEnglish'"), R.id.tv_brithday_english, "field 'mTvBrithdayEnglish'");
    target.mLlUserInfo = finder.castView((View) finder.findRequiredView(source, R.id.ll_user_info, "field 'mLlUserInfo'"), R.id.ll_user_info, "field 'mLlUserInfo'");
    target.mTvTax = finder.castView((View) finder.findRequiredView(source, R.id.tv_tax, "field 'mTvTax'"), R.id.tv_tax, "field 'mTvTax'");
    target.mLlTaxNext = finder.castView((View) finder.findRequiredView(source, R.id.ll_tax_next, "field 'mLlTaxNext'"), R.id.ll_tax_next, "field 'mLlTaxNext'");
    target.mTvCountry = finder.castView((View) finder.findRequiredView(source, R.id.tv_country, "field 'mTvCountry'"), R.id.tv_country, "field 'mTvCountry'");
    target.mTvtaxNum = finder.castView((View) finder.findRequiredView(source, R.id.et_tax_num, "field 'mTvtaxNum'"), R.id.et_tax_num, "field 'mTvtaxNum'");
    target.mLlPayTaxes = finder.castView((View) finder.findRequiredView(source, R.id.ll_pay_taxes, "field 'mLlPayTaxes'"), R.id.ll_pay_taxes, "field 'mLlPayTaxes'");
    target.mTvTaxNo = finder.castView((View) finder.findRequiredView(source, R.id.tv_tax_no, "field 'mTvTaxNo'"), R.id.tv_tax_no, "field 'mTvTaxNo'");
    target.mLlTaxNextNo = finder.castView((View) finder.findRequiredView(source, R.id.ll_tax_next_no, "field 'mLlTaxNextNo'"), R.id.ll_tax_next_no, "field 'mLlTaxNextNo'");
    target.mTvTaxNoReasonType = finder.castView((View) finder.findRequiredView(source, R.id.tv_tax_no_reason_type, "field 'mTvTaxNoReasonType'"), R.id.tv_tax_no_reason_type, "field 'mTvTaxNoReasonType'");
    target.mLlTaxNoReasonType = finder.castView((View) finder.findRequiredView(source, R.id.ll_tax_no_reason_type, "field 'mLlTaxNoReasonType'"), R.id.ll_tax_no_reason_type, "field 'mLlTaxNoReasonType'");
    target.mTvTaxNoReason = finder.castView((View) finder.findRequiredView(source, R.id.tv_tax_no_reason, "field 'mTvTaxNoReason'"), R.id.tv_tax_no_reason, "field 'mTvTaxNoReason'");
    target.mLlPayTaxesNo = finder.castView((View) finder.findRequiredView(source, R.id.ll_pay_taxes_no, "field 'mLlPayTaxesNo'"), R.id.ll_pay_taxes_no, "field 'mLlPayTaxesNo'");
    target.mTvSelf = finder.castView((View) finder.findRequiredView(source, R.id.tv_self, "field 'mTvSelf'"), R.id.tv_self, "field 'mTvSelf'");
    target.mLlIsSelf = finder.castView((View) finder.findRequiredView(source, R.id.ll_is_self, "field 'mLlIsSelf'"), R.id.ll_is_self, "field 'mLlIsSelf'");
    target.mLlIdentity = finder.castView((View) finder.findRequiredView(source, R.id.ll_identity, "field 'mLlIdentity'"), R.id.ll_identity, "field 'mLlIdentity'");
    target.mCbxProtocolCheck = finder.castView((View) finder.findRequiredView(source, R.id.cbx_protocol_check, "field 'mCbxProtocolCheck'"), R.id.cbx_protocol_check, "field 'mCbxProtocolCheck'");
    // The submit button shares the same onClick as the selection rows; the activity decides from
    // the view id whether to open a dialog or submit.
    view = (View) finder.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = finder.castView(view, R.id.btn_login, "field 'mBtnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_tax_next, "field 'mRlTaxNext' and method 'onClick'");
    target.mRlTaxNext = finder.castView(view, R.id.rl_tax_next, "field 'mRlTaxNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_tax_next_no is kept as a field only and, unlike rl_tax_next, gets no click listener; this
    // matches the ids listed in the activity's click annotation.
    target.mRlTaxNextNo = finder.castView((View) finder.findRequiredView(source, R.id.rl_tax_next_no, "field 'mRlTaxNextNo'"), R.id.rl_tax_next_no, "field 'mRlTaxNextNo'");
    view = (View) finder.findRequiredView(source, R.id.rl_tax_no_reason_type, "field 'mRlTaxNoReasonType' and method 'onClick'");
    target.mRlTaxNoReasonType = finder.castView(view, R.id.rl_tax_no_reason_type, "field 'mRlTaxNoReasonType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_is_self, "field 'mRlIsSelf' and method 'onClick'");
    target.mRlIsSelf = finder.castView(view, R.id.rl_is_self, "field 'mRlIsSelf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlChinaSeeorNot = finder.castView((View) finder.findRequiredView(source, R.id.ll_china_see_or_not, "field 'mLlChinaSeeorNot'"), R.id.ll_china_see_or_not, "field 'mLlChinaSeeorNot'");
    target.mLlSetNotaxReason = finder.castView((View) finder.findRequiredView(source, R.id.ll_set_no_tax_reason, "field 'mLlSetNotaxReason'"), R.id.ll_set_no_tax_reason, "field 'mLlSetNotaxReason'");
    target.mLlTaxItemCountry = finder.castView((View) finder.findRequiredView(source, R.id.ll_tax_item_country, "field 'mLlTaxItemCountry'"), R.id.ll_tax_item_country, "field 'mLlTaxItemCountry'");
    target.mLlTaxItemNum = finder.castView((View) finder.findRequiredView(source, R.id.ll_tax_item_num, "field 'mLlTaxItemNum'"), R.id.ll_tax_item_num, "field 'mLlTaxItemNum'");
    target.mTvBrithday = finder.castView((View) finder.findRequiredView(source, R.id.tv_brithday, "field 'mTvBrithday'"), R.id.tv_brithday, "field 'mTvBrithday'");
    target.mLlBirthday = finder.castView((View) finder.findRequiredView(source, R.id.ll_birthday, "field 'mLlBirthday'"), R.id.ll_birthday, "field 'mLlBirthday'");
    // These two are stored as plain View, so no cast is made and any widget type in the layout is
    // accepted for them.
    target.mDeliverNumber = (View) finder.findRequiredView(source, R.id.deliver_number, "field 'mDeliverNumber'");
    target.mDeliverCountry = (View) finder.findRequiredView(source, R.id.deliver_country, "field 'mDeliverCountry'");
  }

  /**
   * Undoes bind field by field. After this call every bound view field on target is null, so
   * activity code that touches those fields afterwards gets a NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.mTvPeople = null;
    target.mIvNext = null;
    target.mLlTypeNext = null;
    target.mLlPeopleSelect = null;
    target.mTvName = null;
    target.mTvName2 = null;
    target.mTvAddressCommon = null;
    target.mTvBrithdayChinese = null;
    target.mTvBrithdayEnglish = null;
    target.mLlUserInfo = null;
    target.mTvTax = null;
    target.mLlTaxNext = null;
    target.mTvCountry = null;
    target.mTvtaxNum = null;
    target.mLlPayTaxes = null;
    target.mTvTaxNo = null;
    target.mLlTaxNextNo = null;
    target.mTvTaxNoReasonType = null;
    target.mLlTaxNoReasonType = null;
    target.mTvTaxNoReason = null;
    target.mLlPayTaxesNo = null;
    target.mTvSelf = null;
    target.mLlIsSelf = null;
    target.mLlIdentity = null;
    target.mCbxProtocolCheck = null;
    target.mBtnLogin = null;
    target.mRlTaxNext = null;
    target.mRlTaxNextNo = null;
    target.mRlTaxNoReasonType = null;
    target.mRlIsSelf = null;
    target.mLlChinaSeeorNot = null;
    target.mLlSetNotaxReason = null;
    target.mLlTaxItemCountry = null;
    target.mLlTaxItemNum = null;
    target.mTvBrithday = null;
    target.mLlBirthday = null;
    target.mDeliverNumber = null;
    target.mDeliverCountry = null;
  }
}
