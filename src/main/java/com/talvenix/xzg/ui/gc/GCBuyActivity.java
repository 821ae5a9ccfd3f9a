/*
 * Builds the purchase form from activity_gc_buy and reacts to taps on its agreement views. Its
 * binder fills seventeen view fields and sends clicks on eleven views to onViewClicked. Of those
 * eleven, only the agreement checkbox and its tv_agree label do anything: they open a
 * GcRemindDialog. The amount field gets a text watcher whose onTextChanged is empty, so typing has
 * no effect in this class.
 */
package com.talvenix.xzg.ui.gc;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talvenix.xzg.R;
import com.talvenix.xzg.listener.SimpleTextWatcher;
import com.talvenix.xzg.ui.base.BaseActivity;
import com.talvenix.xzg.widget.GcRemindDialog;

public class GCBuyActivity extends BaseActivity {

    @Bind(R.id.tv_server_name)
    TextView mTvServerName;
    @Bind(R.id.et_amount)
    EditText mEtAmount;
    @Bind(R.id.tv_pay_type)
    TextView mTvPayType;
    @Bind(R.id.lly_pay_item)
    LinearLayout mLlyPayItem;
    @Bind(R.id.tv_bank_card_name)
    TextView mTvBankCardName;
    @Bind(R.id.tv_bank_quota)
    TextView mTvBankQuota;
    @Bind(R.id.lly_card_item)
    LinearLayout mLlyCardItem;
    @Bind(R.id.cb_protocol_confirm)
    CheckBox mCbProtocolConfirm;
    @Bind(R.id.tv_agree)
    TextView mTvAgree;
    @Bind(R.id.tv_risk_protocol)
    TextView mTvRiskProtocol;
    @Bind(R.id.tv_fund_contract)
    TextView mTvFundContract;
    @Bind(R.id.tv_gc_protocol)
    TextView mTvGcProtocol;
    @Bind(R.id.tv_offline_pay_protocol)
    TextView mTvOfflinePayProtocol;
    @Bind(R.id.tv_risk_protocol2)
    TextView mTvRiskProtocol2;
    @Bind(R.id.cb_confirm_risk)
    CheckBox mCbConfirmRisk;
    @Bind(R.id.tv_confirm_risk)
    TextView mTvConfirmRisk;
    @Bind(R.id.tv_des)
    TextView mTvDes;

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_gc_buy);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void setListeners() {

        // mEtAmount must already be bound when setListeners runs, or this call meets a null field.
        mEtAmount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    /**
     * The ids listed match the views the binder gives click listeners; tv_fund_contract is not
     * among them.
     */
    @OnClick({R.id.lly_pay_item, R.id.lly_card_item, R.id.cb_protocol_confirm, R.id.tv_agree, R.id.tv_risk_protocol, R.id
            .tv_gc_protocol, R.id.tv_offline_pay_protocol, R.id.tv_risk_protocol2, R.id.cb_confirm_risk, R.id.tv_confirm_risk, R.id.tv_des})
    public void onViewClicked(View view) {
        // default comes first but still matches only ids with no case of their own, so the nine
        // other clickable views fall to it and do nothing.
        switch (view.getId()) {
            default:
                break;
            // Tapping either the checkbox or its label opens a new GcRemindDialog each time, and
            // the checkbox still toggles as it would on any tap.
            case R.id.cb_protocol_confirm:
            case R.id.tv_agree:
                new GcRemindDialog(context).show();
                break;
        }
    }
}
