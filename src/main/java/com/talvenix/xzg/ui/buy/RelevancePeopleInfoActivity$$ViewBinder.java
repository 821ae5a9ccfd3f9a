/*
 * Connects the activity's view fields to the views in its layout and sends the clicks of seven of
 * those views to the activity's single onClick(View). bind looks up each id through the Finder,
 * casts the view to the field's declared type and stores it on the target. Where a field is also a
 * click source, bind also attaches a debouncing listener to that view. unbind clears the same
 * fields, so the activity may read them only between bind and unbind. The ids and types here must
 * stay in step with the activity's @Bind fields and its @OnClick id list.
 */
package com.talvenix.xzg.ui.buy;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvenix.xzg.R;

/**
 * The binder is generic over T so the target may be the activity or a subclass of it, because
 * every access goes through fields the activity declares.
 */
public class RelevancePeopleInfoActivity$$ViewBinder<T extends RelevancePeopleInfoActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// Holds the looked-up view for ids that need both a field and a click listener, so the
		// same instance gets cast into the field and receives the listener.
		View view;
		view = finder.findRequiredView(source, R.id.ll_type_next, "field 'mLlTypeNext' and method 'onClick'");
		target.mLlTypeNext = finder.castView(view, R.id.ll_type_next, "field 'mLlTypeNext'");
		// ButterKnife's DebouncingOnClickListener ignores a click that arrives while an earlier
		// debounced click is still being handled. For example, a quick double tap on the type row
		// opens the resident-type dialog only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// All seven listeners forward to the same target.onClick, which tells the sources
				// apart by v.getId().
				target.onClick(v);
			}
		});
		// Views that are only read, never clicked, are looked up and cast in one expression, and
		// the untyped view is not kept.
		target.mEditAddress = finder.castView(finder.findRequiredView(source, R.id.edit_address, "field 'mEditAddress'"), R.id.edit_address, "field 'mEditAddress'");
		view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClick'");
		target.mBtnNext = finder.castView(view, R.id.btn_next, "field 'mBtnNext'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.mTvPeople = finder.castView(finder.findRequiredView(source, R.id.tv_people, "field 'mTvPeople'"), R.id.tv_people, "field 'mTvPeople'");
		target.mLlyPeopletypeSelect = finder.castView(finder.findRequiredView(source, R.id.lly_peopletype_select, "field 'mLlyPeopletypeSelect'"), R.id.lly_peopletype_select, "field 'mLlyPeopletypeSelect'");
		target.mLlyAddressSelect = finder.castView(finder.findRequiredView(source, R.id.lly_address_select, "field 'mLlyAddressSelect'"), R.id.lly_address_select, "field 'mLlyAddressSelect'");
		// The address label is a click source as well as a field; the activity reacts to it by
		// filling the address field again from location.
		view = finder.findRequiredView(source, R.id.tv_address_label, "field 'mTvAddressLabel' and method 'onClick'");
		target.mTvAddressLabel = finder.castView(view, R.id.tv_address_label, "field 'mTvAddressLabel'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// The type label opens an explanatory dialog in the activity, separate from the row that
		// opens the type picker.
		view = finder.findRequiredView(source, R.id.tv_type_label, "field 'mTvTypeLabel' and method 'onClick'");
		target.mTvTypeLabel = finder.castView(view, R.id.tv_type_label, "field 'mTvTypeLabel'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.mIvNext = finder.castView(finder.findRequiredView(source, R.id.iv_next, "field 'mIvNext'"), R.id.iv_next, "field 'mIvNext'");
		target.mTvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
		target.mTvName2 = finder.castView(finder.findRequiredView(source, R.id.tv_name2, "field 'mTvName2'"), R.id.tv_name2, "field 'mTvName2'");
		target.mTvBrithday = finder.castView(finder.findRequiredView(source, R.id.tv_brithday, "field 'mTvBrithday'"), R.id.tv_brithday, "field 'mTvBrithday'");
		target.mLlBirthday = finder.castView(finder.findRequiredView(source, R.id.ll_birthday, "field 'mLlBirthday'"), R.id.ll_birthday, "field 'mLlBirthday'");
		target.mTvAddressCommon = finder.castView(finder.findRequiredView(source, R.id.tv_address_common, "field 'mTvAddressCommon'"), R.id.tv_address_common, "field 'mTvAddressCommon'");
		target.mTvBrithdayChinese = finder.castView(finder.findRequiredView(source, R.id.tv_brithday_chinese, "field 'mTvBrithdayChinese'"), R.id.tv_brithday_chinese, "field 'mTvBrithdayChinese'");
		target.mTvBrithdayEnglish = finder.castView(finder.findRequiredView(source, R.id.tv_brithday_english, "field 'mTvBrithdayEnglish'"), R.id.tv_brithday_english, "field 'mTvBrithdayEnglish'");
		target.mLlUserInfo = finder.castView(finder.findRequiredView(source, R.id.ll_user_info, "field 'mLlUserInfo'"), R.id.ll_user_info, "field 'mLlUserInfo'");
		target.mTvTax = finder.castView(finder.findRequiredView(source, R.id.tv_tax, "field 'mTvTax'"), R.id.tv_tax, "field 'mTvTax'");
		target.mLlTaxNext = finder.castView(finder.findRequiredView(source, R.id.ll_tax_next, "field 'mLlTaxNext'"), R.id.ll_tax_next, "field 'mLlTaxNext'");
		// Only this tax row takes clicks. mRlTaxNextNo, bound further down, is kept as a field
		// only and gets no listener.
		view = finder.findRequiredView(source, R.id.rl_tax_next, "field 'mRlTaxNext' and method 'onClick'");
		target.mRlTaxNext = finder.castView(view, R.id.rl_tax_next, "field 'mRlTaxNext'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// mDeliverNumber and mDeliverCountry are declared as plain View, so the found view is
		// assigned directly without castView.
		target.mDeliverNumber = finder.findRequiredView(source, R.id.deliver_number, "field 'mDeliverNumber'");
		target.mTvCountry = finder.castView(finder.findRequiredView(source, R.id.tv_country, "field 'mTvCountry'"), R.id.tv_country, "field 'mTvCountry'");
		target.mLlTaxItemCountry = finder.castView(finder.findRequiredView(source, R.id.ll_tax_item_country, "field 'mLlTaxItemCountry'"), R.id.ll_tax_item_country, "field 'mLlTaxItemCountry'");
		target.mDeliverCountry = finder.findRequiredView(source, R.id.deliver_country, "field 'mDeliverCountry'");
		target.mTextView3 = finder.castView(finder.findRequiredView(source, R.id.textView3, "field 'mTextView3'"), R.id.textView3, "field 'mTextView3'");
		target.mEtTaxNum = finder.castView(finder.findRequiredView(source, R.id.et_tax_num, "field 'mEtTaxNum'"), R.id.et_tax_num, "field 'mEtTaxNum'");
		target.mLlTaxItemNum = finder.castView(finder.findRequiredView(source, R.id.ll_tax_item_num, "field 'mLlTaxItemNum'"), R.id.ll_tax_item_num, "field 'mLlTaxItemNum'");
		target.mTvTaxNoReasonType = finder.castView(finder.findRequiredView(source, R.id.tv_tax_no_reason_type, "field 'mTvTaxNoReasonType'"), R.id.tv_tax_no_reason_type, "field 'mTvTaxNoReasonType'");
		target.mLlTaxNoReasonType = finder.castView(finder.findRequiredView(source, R.id.ll_tax_no_reason_type, "field 'mLlTaxNoReasonType'"), R.id.ll_tax_no_reason_type, "field 'mLlTaxNoReasonType'");
		// The no-reason-type row is clickable, but the free-text reason field and its container
		// bound next are not.
		view = finder.findRequiredView(source, R.id.rl_tax_no_reason_type, "field 'mRlTaxNoReasonType' and method 'onClick'");
		target.mRlTaxNoReasonType = finder.castView(view, R.id.rl_tax_no_reason_type, "field 'mRlTaxNoReasonType'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.mTvTaxNoReason = finder.castView(finder.findRequiredView(source, R.id.tv_tax_no_reason, "field 'mTvTaxNoReason'"), R.id.tv_tax_no_reason, "field 'mTvTaxNoReason'");
		target.mLlSetNoTaxReason = finder.castView(finder.findRequiredView(source, R.id.ll_set_no_tax_reason, "field 'mLlSetNoTaxReason'"), R.id.ll_set_no_tax_reason, "field 'mLlSetNoTaxReason'");
		target.mLlPayTaxes = finder.castView(finder.findRequiredView(source, R.id.ll_pay_taxes, "field 'mLlPayTaxes'"), R.id.ll_pay_taxes, "field 'mLlPayTaxes'");
		target.mTvTaxNo = finder.castView(finder.findRequiredView(source, R.id.tv_tax_no, "field 'mTvTaxNo'"), R.id.tv_tax_no, "field 'mTvTaxNo'");
		target.mLlTaxNextNo = finder.castView(finder.findRequiredView(source, R.id.ll_tax_next_no, "field 'mLlTaxNextNo'"), R.id.ll_tax_next_no, "field 'mLlTaxNextNo'");
		target.mRlTaxNextNo = finder.castView(finder.findRequiredView(source, R.id.rl_tax_next_no, "field 'mRlTaxNextNo'"), R.id.rl_tax_next_no, "field 'mRlTaxNextNo'");
		target.mLlPayTaxesNo = finder.castView(finder.findRequiredView(source, R.id.ll_pay_taxes_no, "field 'mLlPayTaxesNo'"), R.id.ll_pay_taxes_no, "field 'mLlPayTaxesNo'");
		target.mTvSelf = finder.castView(finder.findRequiredView(source, R.id.tv_self, "field 'mTvSelf'"), R.id.tv_self, "field 'mTvSelf'");
		target.mLlIsSelf = finder.castView(finder.findRequiredView(source, R.id.ll_is_self, "field 'mLlIsSelf'"), R.id.ll_is_self, "field 'mLlIsSelf'");
		// The writer row is the last of the seven click sources; the views bound after it are
		// fields only.
		view = finder.findRequiredView(source, R.id.rl_is_self, "field 'mRlIsSelf' and method 'onClick'");
		target.mRlIsSelf = finder.castView(view, R.id.rl_is_self, "field 'mRlIsSelf'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.mLlIdentity = finder.castView(finder.findRequiredView(source, R.id.ll_identity, "field 'mLlIdentity'"), R.id.ll_identity, "field 'mLlIdentity'");
		// The activity reads this checkbox before it submits, but only for certain resident types
		// and session states.
		target.mCbxProtocolCheck = finder.castView(finder.findRequiredView(source, R.id.cbx_protocol_check, "field 'mCbxProtocolCheck'"), R.id.cbx_protocol_check, "field 'mCbxProtocolCheck'");
		target.mLlChinaSeeOrNot = finder.castView(finder.findRequiredView(source, R.id.ll_china_see_or_not, "field 'mLlChinaSeeOrNot'"), R.id.ll_china_see_or_not, "field 'mLlChinaSeeOrNot'");
		// The root container is cast to ScrollView; a layout that uses a different container type
		// at this id makes castView fail.
		target.mActivityChangePhone = finder.castView(finder.findRequiredView(source, R.id.activity_change_phone, "field 'mActivityChangePhone'"), R.id.activity_change_phone, "field 'mActivityChangePhone'");
	}

	@Override
	public void unbind(T target) {
		target.mLlTypeNext = null;
		target.mEditAddress = null;
		target.mBtnNext = null;
		target.mTvPeople = null;
		target.mLlyPeopletypeSelect = null;
		target.mLlyAddressSelect = null;
		target.mTvAddressLabel = null;
		target.mTvTypeLabel = null;
		target.mIvNext = null;
		target.mTvName = null;
		target.mTvName2 = null;
		target.mTvBrithday = null;
		target.mLlBirthday = null;
		target.mTvAddressCommon = null;
		target.mTvBrithdayChinese = null;
		target.mTvBrithdayEnglish = null;
		target.mLlUserInfo = null;
		target.mTvTax = null;
		target.mLlTaxNext = null;
		target.mRlTaxNext = null;
		target.mDeliverNumber = null;
		target.mTvCountry = null;
		target.mLlTaxItemCountry = null;
		target.mDeliverCountry = null;
		target.mTextView3 = null;
		target.mEtTaxNum = null;
		target.mLlTaxItemNum = null;
		target.mTvTaxNoReasonType = null;
		target.mLlTaxNoReasonType = null;
		target.mRlTaxNoReasonType = null;
		target.mTvTaxNoReason = null;
		target.mLlSetNoTaxReason = null;
		target.mLlPayTaxes = null;
		target.mTvTaxNo = null;
		target.mLlTaxNextNo = null;
		target.mRlTaxNextNo = null;
		target.mLlPayTaxesNo = null;
		target.mTvSelf = null;
		target.mLlIsSelf = null;
		target.mRlIsSelf = null;
		target.mLlIdentity = null;
		target.mCbxProtocolCheck = null;
		target.mLlChinaSeeOrNot = null;
		target.mActivityChangePhone = null;
	}
}
