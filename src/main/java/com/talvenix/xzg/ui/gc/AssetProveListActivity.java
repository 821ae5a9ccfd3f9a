/*
 * Asset proof list screen: the view binder fills three text views, and setListeners wires two of
 * them. Tapping tv_zl_invest asks ProvePresenter to submit and shows a progress dialog, which
 * onResult or onError closes. Tapping tv_asset opens InvestProveActivity. Errors are shown as a
 * toast of the exception's message.
 */
package com.talvenix.xzg.ui.gc;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.talvenix.common.util.ToastUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.api.AccountRequests;
import com.talvenix.xzg.ui.base.BaseActivity;
import com.talvenix.xzg.ui.gc.presenter.Contract;
import com.talvenix.xzg.ui.gc.presenter.ProvePresenter;

/**
 * 资产证明列表页
 */

public class AssetProveListActivity extends BaseActivity<ProvePresenter, AccountRequests> implements Contract.ProveView {

    @Bind(R.id.tv_zl_invest)
    TextView mTvZlInvest;
    @Bind(R.id.tv_asset)
    TextView mTvAsset;
    @Bind(R.id.tv_income)
    TextView mTvIncome;

    @Override
    protected void setLayout() {
        setContentView(R.layout.module_activity_invest_prove_list);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void setListeners() {
        mTvZlInvest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().submit();
                showProgressDialog();

            }
        });

        mTvAsset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AssetProveListActivity.this, InvestProveActivity.class));
            }
        });

    }

    /**
     * The boolean outcome is not read; success and failure both just close the dialog.
     */
    @Override
    public void onResult(boolean b) {
        closeProgressDialog();

    }

    @Override
    public void onError(Exception e) {
        ToastUtils.showToastOnAnyThread(e.getMessage());
        closeProgressDialog();
    }
}
