/*
 * Result screen shown after a purchase application. It sets its title and labels five step groups
 * (asset proof upload, order application, payment, customer callback, manager confirmation) by
 * writing into each group's tv_label child. No listeners are set, so this class gives btn_next no
 * action.
 */
package com.talvenix.xzg.ui.gc;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talvenix.xzg.R;
import com.talvenix.xzg.helper.TextViewUtils;
import com.talvenix.xzg.ui.base.BaseActivity;

public class BuyApplyResultActivity extends BaseActivity {

    @Bind(R.id.btn_next)
    Button mBtnNext;
    @Bind(R.id.vg_gc_result_item_access_prove)
    ViewGroup mVgAccessProve;
    @Bind(R.id.vg_gc_result_item_apply)
    ViewGroup mVgApply;
    @Bind(R.id.vg_gc_result_item_call_back)
    ViewGroup mVgCallBack;
    @Bind(R.id.vg_gc_result_item_manager_confirm)
    ViewGroup mVgManagerConfirm;
    @Bind(R.id.vg_gc_result_item_money)
    ViewGroup mVgMoney;

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_gc_apply_result);
        // initViews gives mTvTitle the same text.
        setTitle("购买申请提交成功");
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initViews() {
        mTvTitle.setText("购买申请提交成功");
        // Each group holds a child with id tv_label, and the lookup is made within the given
        // group, so the same id used in five groups gets five different labels.
        TextViewUtils.setTextById(mVgAccessProve, R.id.tv_label, "上传资产证明");
        TextViewUtils.setTextById(mVgApply, R.id.tv_label, "下单申请");
        TextViewUtils.setTextById(mVgMoney, R.id.tv_label, "支付款项");
        TextViewUtils.setTextById(mVgCallBack, R.id.tv_label, "客服回访");
        TextViewUtils.setTextById(mVgManagerConfirm, R.id.tv_label, "管理人确认");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Bind fields are bound only after super.onCreate has returned, so the base class's
        // part of onCreate runs before they are set.
        ButterKnife.bind(this);
    }
}
