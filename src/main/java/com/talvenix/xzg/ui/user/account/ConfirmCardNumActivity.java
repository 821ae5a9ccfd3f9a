/*
 * Shows the card number passed in the "cardNum" extra for confirmation. Pressing submit posts a
 * MessageEvent with code 30025 carrying that number, then opens AddBankcardActivity.
 */
package com.talvenix.xzg.ui.user.account;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.talvenix.common.event.MessageEvent;
import com.talvenix.xzg.R;
import com.talvenix.xzg.ui.account.property.AddBankcardActivity;
import com.talvenix.xzg.ui.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 银行卡卡号确认界面
 */
public class ConfirmCardNumActivity extends BaseActivity {

    @Bind(R.id.tv_content)
    TextView mTvContent;
    @Bind(R.id.btn_submit)
    Button mBtnSubmit;
    /**
     * Set once in initViews and reused by onSubmitClicked; null when the extra is absent, in which
     * case the event carries null.
     */
    private String cardNum;

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_confirm_card_num);
    }

    @Override
    protected void setListeners() {
        mBtnSubmit.setOnClickListener(view -> onSubmitClicked(view));
    }


    final void onSubmitClicked(View view) {
        // The event is posted before the next screen is started.
        EventBus.getDefault().post(new MessageEvent(30025, cardNum));
        Intent intent = new Intent(context, AddBankcardActivity.class);
        startActivity(intent);
    }

    @Override
    protected void initViews() {
        cardNum = intent.getStringExtra("cardNum");
        mTvContent.setText(cardNum);
        mTvTitle.setText("确认卡号");
        setTitle("确认卡号");
    }
}
