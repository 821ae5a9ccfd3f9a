package com.talvenix.xzg.ui.account.property;

import com.talvenix.xzg.R;
import com.talvenix.xzg.ui.base.BaseActivity;

/**
 * [服务详情]
 */
public class ServiceDetailActivity extends BaseActivity {
    @Override
    protected void initViews() {
        // Unlike ReferenceValueActivity, this screen sets its layout in initViews, not setLayout.
        setContentView(R.layout.activity_common_web_view);
    }

    @Override
    protected void setLayout() {

    }

    @Override
    protected void setListeners() {

    }
}
