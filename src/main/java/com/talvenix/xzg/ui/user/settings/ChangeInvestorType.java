/*
 * Shows the user's investor type screen and lets them call customer service. initViews swaps in a
 * note about converting from professional to ordinary investor when the user's investor_class is
 * "1". Either phone view opens the same reminder dialog: submitting dials the default number, and
 * cancelling sends a tracking event.
 */
package com.talvenix.xzg.ui.user.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talvenix.common.util.StringUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.analytics.TrackingEvents;
import com.talvenix.xzg.helper.PhoneUtils;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.base.BaseActivity;
import com.talvenix.xzg.widget.RemindDialog;

public class ChangeInvestorType extends BaseActivity {

    @Bind(R.id.tv_type_invester)
    TextView mTvTypeInvester;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText("投资者类型");
        setTitle("投资者类型");

    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_change_investor_type);

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initViews() {
        // The text is replaced only in that case; otherwise the layout's own text stays.
        if (!StringUtils.isBlank(UserSession.getUserInfo().getInvestor_class())&&UserSession.getUserInfo().getInvestor_class().equals("1")) {
            mTvTypeInvester.setText("根据最新法规，专业投资者可以提供相关资料，申请转化为普通投资者。");
        }
    }


    @OnClick({R.id.tv_phone1, R.id.tv_phone2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_phone1:
            case R.id.tv_phone2:
                new RemindDialog.RemindDialogBuilder(context)
                        .setSubmitListener(new RemindDialog.OnSubmitListener() {
                            @Override
                            public void onSubmit(View button) {
                                // Dials through PhoneUtils with this activity as the context; the
                                // number itself is not chosen here.
                                PhoneUtils.dialDefaultNumber(ChangeInvestorType.this);
                            }
                        })
                        .setCancelListener(new RemindDialog.OnCancelListener() {
                            @Override
                            public void onCancel(View button) {
                                // A cancelled call is reported with false, along with the
                                // context's class name and the screen title.
                                TrackingEvents.reportContactCustomerService(false, context
                                                .getClass().getSimpleName(), getTitle());
                            }
                        })
                        .setContent(StringUtils.highlightText
                                (getString(R.string.go_dial), getString(R.string.phone_num), getResources().getColor(R.color._804c1a)))
                        .setSubmitText(getString(R.string.call_phone)).showDialog();
                break;
        }
    }
}
