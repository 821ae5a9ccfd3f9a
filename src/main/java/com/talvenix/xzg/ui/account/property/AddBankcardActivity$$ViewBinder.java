/*
 * Connects AddBankcardActivity's view fields and click handling to its inflated layout through
 * Butter Knife. bind looks up each view by resource id in the source, casts it to the field's
 * declared type and stores it on the target. Four of the lookups (bt_x1, bt_x2, iv_questtion,
 * fm_photo) also get a click listener that forwards to the target's onViewClicked. unbind later
 * nulls the same fields. The ids, field types and handler used here match the @Bind and @OnClick
 * annotations declared on the activity.
 */
package com.talvenix.xzg.ui.account.property;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvenix.xzg.R;

public class AddBankcardActivity$$ViewBinder<T extends AddBankcardActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with the quoted description when the id is missing from the source.
     * castView fails with it when the view is not of the cast type. A layout change that drops or
     * retypes one of these views therefore breaks at bind time, not later through a null or
     * wrongly typed field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mTvStep1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_step1,
                "field 'mTvStep1'"), R.id.tv_step1, "field 'mTvStep1'");
        target.mTvStep2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_step2,
                "field 'mTvStep2'"), R.id.tv_step2, "field 'mTvStep2'");
        target.mTvStep2Label = (TextView) finder.castView((View) finder.findRequiredView(source, R.id
                .tv_step2_label, "field 'mTvStep2Label'"), R.id.tv_step2_label, "field 'mTvStep2Label'");
        target.mTvLine = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_line,
                "field 'mTvLine'"), R.id.tv_line, "field 'mTvLine'");
        target.mTvCard = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_card,
                "field 'mTvCard'"), R.id.tv_card, "field 'mTvCard'");
        target.mEtCardNum = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_card_num,
                "field 'mEtCardNum'"), R.id.et_card_num, "field 'mEtCardNum'");
        target.mTvAllBank = (TextView) finder.castView((View) finder.findRequiredView(source, R.id
                .tv_all_bank, "field 'mTvAllBank'"), R.id.tv_all_bank, "field 'mTvAllBank'");
        target.mTvPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_phone,
                "field 'mTvPhone'"), R.id.tv_phone, "field 'mTvPhone'");
        target.mEtPhone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_phone,
                "field 'mEtPhone'"), R.id.et_phone, "field 'mEtPhone'");
        target.mTvVerifyCode = (TextView) finder.castView((View) finder.findRequiredView(source, R.id
                .tv_verify_code, "field 'mTvVerifyCode'"), R.id.tv_verify_code, "field 'mTvVerifyCode'");
        target.mEtVerifyCode = (EditText) finder.castView((View) finder.findRequiredView(source, R.id
                .et_verify_code, "field 'mEtVerifyCode'"), R.id.et_verify_code, "field 'mEtVerifyCode'");
        target.mTvSms = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sms,
                "field 'mTvSms'"), R.id.tv_sms, "field 'mTvSms'");
        // mIvCheck is cast to CheckBox because the activity reads its checked state to enable the
        // Next button, so the view at iv_check in the layout has to be a CheckBox.
        target.mIvCheck = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.iv_check,
                "field 'mIvCheck'"), R.id.iv_check, "field 'mIvCheck'");
        target.mTvService = (TextView) finder.castView((View) finder.findRequiredView(source, R.id
                .tv_service, "field 'mTvService'"), R.id.tv_service, "field 'mTvService'");
        target.mRlCbAgree = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id
                .rl_cb_agree, "field 'mRlCbAgree'"), R.id.rl_cb_agree, "field 'mRlCbAgree'");
        target.mTvHelper = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_helper,
                "field 'mTvHelper'"), R.id.tv_helper, "field 'mTvHelper'");
        target.mTvNotSupport = (TextView) finder.castView((View) finder.findRequiredView(source, R.id
                .tv_not_support, "field 'mTvNotSupport'"), R.id.tv_not_support, "field 'mTvNotSupport'");
        target.mTvChooseBank = (TextView) finder.castView((View) finder.findRequiredView(source, R.id
                .tv_choose_bank, "field 'mTvChooseBank'"), R.id.tv_choose_bank, "field 'mTvChooseBank'");
        target.mIvBank = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id
                .iv_bank, "field 'mIvBank'"), R.id.iv_bank, "field 'mIvBank'");
        target.mTvBankDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id
                .tv_bank_desc, "field 'mTvBankDesc'"), R.id.tv_bank_desc, "field 'mTvBankDesc'");
        target.mLlBankInfo = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id
                .ll_bank_info, "field 'mLlBankInfo'"), R.id.ll_bank_info, "field 'mLlBankInfo'");
        target.mBtnNext = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_next,
                "field 'mBtnNext'"), R.id.btn_next, "field 'mBtnNext'");
        // The cast follows the declared field type, FrameLayout, not the prefix of the id name, so
        // the layout's view at ll_verified_top has to be a FrameLayout.
        target.mLlVerifiedTop = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id
                .ll_verified_top, "field 'mLlVerifiedTop'"), R.id.ll_verified_top, "field 'mLlVerifiedTop'");
        // From here on, one lookup serves both the field and the listener. The description names
        // both, so a missing view reports which field and which method needed it.
        View view = (View) finder.findRequiredView(source, R.id.bt_x1, "field 'mBtX1' and method 'onViewClicked'");
        target.mBtX1 = (ImageView) finder.castView(view, R.id.bt_x1, "field 'mBtX1'");
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still being handled, so a fast double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is the final parameter captured by the listener, so the view keeps a
                // reference to the activity for as long as it holds this listener.
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.bt_x2, "field 'mBtX2' and method 'onViewClicked'");
        target.mBtX2 = (ImageView) finder.castView(view, R.id.bt_x2, "field 'mBtX2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_questtion, "field 'mIvQuesttion' and method 'onViewClicked'");
        target.mIvQuesttion = (ImageView) finder.castView(view, R.id.iv_questtion, "field 'mIvQuesttion'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // fm_photo has no field, only the click handler, so unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.fm_photo, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Nulls the 26 fields set by bind so the target no longer holds the views. The click listeners
     * attached in bind stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.mTvStep1 = null;
        target.mTvStep2 = null;
        target.mTvStep2Label = null;
        target.mTvLine = null;
        target.mTvCard = null;
        target.mEtCardNum = null;
        target.mTvAllBank = null;
        target.mTvPhone = null;
        target.mEtPhone = null;
        target.mTvVerifyCode = null;
        target.mEtVerifyCode = null;
        target.mTvSms = null;
        target.mIvCheck = null;
        target.mTvService = null;
        target.mRlCbAgree = null;
        target.mTvHelper = null;
        target.mTvNotSupport = null;
        target.mTvChooseBank = null;
        target.mIvBank = null;
        target.mTvBankDesc = null;
        target.mLlBankInfo = null;
        target.mBtnNext = null;
        target.mLlVerifiedTop = null;
        target.mBtX1 = null;
        target.mBtX2 = null;
        target.mIvQuesttion = null;
    }
}
