/*
 * Shows the redeem form by inflating module_activity_redeem_gc and holds nineteen of its views in
 * fields filled by the matching binder. It adds no behaviour of its own, because both of its setup
 * hooks are empty.
 */
package com.talvenix.xzg.ui.gc;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;

import com.talvenix.xzg.R;
import com.talvenix.xzg.ui.base.BaseActivity;
import com.talvenix.xzg.widget.AutoRadioGroup;

/**
 * Extends BaseActivity without type arguments, unlike the confirm screen, which supplies its
 * presenter and request types.
 */
public class ExitGCActivity extends BaseActivity {
    @Bind(R.id.tv_server_name)
    TextView mTvServerName;
    @Bind(R.id.tv_bank_card_name)
    TextView mTvBankCardName;
    @Bind(R.id.tv_bank_quota)
    TextView mTvBankQuota;
    @Bind(R.id.lly_card_item)
    LinearLayout mLlyCardItem;
    @Bind(R.id.tv_buy_label)
    TextView mTvBuyLabel;
    @Bind(R.id.tv_y)
    TextView mTvY;
    @Bind(R.id.tv_hint)
    TextView mTvHint;
    /**
     * Declared as EditText, the one editable view among these fields; the binder casts tv_money to
     * this type.
     */
    @Bind(R.id.tv_money)
    EditText mTvMoney;
    @Bind(R.id.tv_all_redeem)
    TextView mTvAllRedeem;
    @Bind(R.id.tv_less_monry)
    TextView mTvLessMonry;
    @Bind(R.id.tv_notify)
    TextView mTvNotify;
    @Bind(R.id.ll_input_tip)
    LinearLayout mLlInputTip;
    @Bind(R.id.rb_yes)
    RadioButton mRbYes;
    @Bind(R.id.rb_no)
    RadioButton mRbNo;
    @Bind(R.id.rg)
    AutoRadioGroup mRg;
    @Bind(R.id.ll_offline)
    LinearLayout mLlOffline;
    @Bind(R.id.cbx_continue_redeem)
    CheckBox mCbxContinueRedeem;
    @Bind(R.id.cbx_no_continue_redeem)
    CheckBox mCbxNoContinueRedeem;
    @Bind(R.id.btn_confirm)
    TextView mBtnConfirm;

    @Override
    protected void setLayout() {
        setContentView(R.layout.module_activity_redeem_gc);
    }

    /**
     * This hook and setListeners are both empty, so the bound views keep what the layout gives
     * them and get no listeners from this class.
     */
    @Override
    protected void initViews() {

    }

    @Override
    protected void setListeners() {

    }
}
