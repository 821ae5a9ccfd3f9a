/*
 * Shows the result of an operation described by an OperateResultBean taken from the "bean" intent
 * extra. initViews fills the service name, card info and an optional reminder banner. It also
 * builds a status panel through ResultViewFactory from the bean's kind, apply-status, pay-status
 * and pay-way fields. The optional "from" extra controls leaving. When it is null, back and
 * account go through exitToMain, which notifies subscribers, opens the main screen and may prompt
 * gesture setup after a first purchase. Otherwise back only finishes. The help button records a
 * tracking event and then, depending on the bean's handle type, opens a service flow or offers a
 * phone call.
 */
package com.talvenix.xzg.ui.account.property;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talvenix.common.event.MessageEvent;
import com.talvenix.common.util.StringUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.analytics.TrackingEvents;
import com.talvenix.xzg.bean.OperateResultBean;
import com.talvenix.xzg.helper.GestureLock;
import com.talvenix.xzg.helper.Navigator;
import com.talvenix.xzg.helper.PhoneUtils;
import com.talvenix.xzg.helper.PreferenceHelper;
import com.talvenix.xzg.ui.account.property.result.DealResultView;
import com.talvenix.xzg.ui.account.property.result.ResultViewFactory;
import com.talvenix.xzg.ui.base.BaseActivity;
import com.talvenix.xzg.ui.user.settings.GestureChangeActivity;
import com.talvenix.xzg.widget.DealResultHorizontalView;
import com.talvenix.xzg.widget.RemindDialog;
import com.talvenix.xzg.widget.RemindDialog2;

import org.greenrobot.eventbus.EventBus;

public class ExitResultActivity extends BaseActivity {
    @Bind(R.id.vs_buy_offline)
    ViewStub mVsBuyOffline;
    @Bind(R.id.result_view)
    DealResultHorizontalView mResultView;
    @Bind(R.id.fl_head)
    FrameLayout mFlHead;
    @Bind(R.id.tv_top)
    TextView mTvTop;
    @Bind(R.id.fm_result)
    FrameLayout mFmResult;
    @Bind(R.id.tv_serve_name)
    TextView mTvServeName;
    @Bind(R.id.tv_pay_way)
    TextView mTvPayWay;
    @Bind(R.id.ll_pay_way)
    LinearLayout mLlPayWay;
    @Bind(R.id.tv_bank_card)
    TextView mTvBankCard;
    @Bind(R.id.tv_desc)
    TextView mTvDesc;
    @Bind(R.id.refresh_view)
    SwipeRefreshLayout mRefreshView;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.ll_back)
    LinearLayout mLlBack;
    @Bind(R.id.btn_account)
    Button mBtnAccount;
    @Bind(R.id.btn_help)
    Button mBtnHelp;
    /**
     * Null when the "bean" extra is missing; exitToMain checks for that, but the reminder and help
     * handlers read it directly.
     */
    private OperateResultBean bean;
    /**
     * A null value means no caller was named, and leaving then goes to the main screen instead of
     * just finishing.
     */
    private String from;
    /**
     * Built on the first banner tap and reused afterwards, so its message is the reminder as it
     * was at that first tap.
     */
    private RemindDialog2 reminderDialog;
    /**
     * Stays null without a bean or when the factory returns no panel; every tracking call checks
     * it first.
     */
    private DealResultView resultPanel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText(TApplication.getStringRes(R.string.deal_result));
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_exit_result);
    }

    @Override
    protected void setListeners() {
        //重要提示弹框
        mFlHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lazy creation: the dialog is built once and later taps show the same one.
                if (reminderDialog == null) {
                    reminderDialog = new RemindDialog2.RemindDialog2Builder(context)
                            .setMessage(bean.getReminder())
                            .setConfirmText("我知道了")
                            .create();
                }
                reminderDialog.show();
            }
        });
    }

    @Override
    protected void initViews() {
        bean = intent.getParcelableExtra("bean");
        from = intent.getStringExtra("from");
        if (bean != null) {
            String applyst = bean.getApplyst();
            // The money value is reformatted in place on the bean before bindData, so the panel
            // receives the formatted amount.
            bean.setMoney(StringUtils.formatMoney(bean.getMoney()));
            mTvServeName.setText(bean.getServeName());// 服务名称
            mTvBankCard.setText(bean.getCardInfo());//银行卡信息
            //如果响应消息不为空，则显示顶部消息栏
            if (!TextUtils.isEmpty(bean.getReminder())) {
                mFlHead.setVisibility(View.VISIBLE);
                mTvTop.setText(bean.getReminder());
            }
            // Bound as a method reference to onHelpClicked.
            mBtnHelp.setOnClickListener(this::onHelpClicked);
            // The factory chooses a panel from the four status values and gets the content root as
            // its container; for some combinations it can return null, and then no panel is styled
            // or filled.
            resultPanel = ResultViewFactory.createResultView(bean.getApkind(), applyst, bean.getPayst(), bean.getPayWay(), (ViewGroup) findViewById(android.R.id.content));
            if (resultPanel != null) {
                // Styling is applied before the bean's data is bound.
                resultPanel.applyStyle();
                resultPanel.bindData(bean);
            }
        }
    }

    /**
     * Reports the tap first, then chooses by handle type: "001" or "002" opens the service flow,
     * and "003" or "000" shows a call dialog. Any other value, including null, only produces the
     * tracking event, because the constant is on the left of equals.
     */
    final void onHelpClicked(View view) {
        if (resultPanel != null) {
            TrackingEvents.reportParticipateAbnormal(context.getClass().getSimpleName(), getTitle(), mBtnHelp.getText(), resultPanel.getTitle());
        }
        if ("001".equals(bean.getHandleType()) || "002".equals(bean.getHandleType())) {
            Navigator.startServiceFlow(this);
        } else if ("003".equals(bean.getHandleType()) || "000".equals(bean.getHandleType())) {
            // Confirming dials the default service number, while cancelling only logs that
            // customer service was not contacted.
            new RemindDialog.RemindDialogBuilder(context)
                    .setMessage("拨打电话" + getResources().getString(R.string.phone_num))
                    .setConfirmText(getString(R.string.call_phone))
                    .setOnConfirmListener(this::onServiceClicked)
                    .setOnCancelListener(this::onBackTracked)
                    .show();
        }
    }

    final void onServiceClicked(View view) {
        PhoneUtils.dialDefaultNumber(this);
    }

    final void onBackTracked(View view) {
        // The false flag records the cancel case of the call dialog.
        TrackingEvents.reportContactCustomerService(false, context.getClass().getSimpleName(), getTitle());
    }


    /**
     * Posts MessageEvent(30000) to EventBus subscribers and opens the main activity with argument
     * 2. After a first purchase it also opens gesture setup when no gesture is set and the account
     * flag "reject_guesture" is false.
     */
    private void exitToMain() {
        EventBus.getDefault().post(new MessageEvent(30000));
        Navigator.openMainActivity(context, 2);
        if (bean != null && bean.isFirstBuy()) {
            if (!new GestureLock(this).isGestureSet()
                    && !PreferenceHelper.getAccountBoolean(context, "reject_guesture")) {//如果用户跳过，就不再显示了
                Intent intent = new Intent(this, GestureChangeActivity.class);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The base class handles back first; the exit-to-main route is added only when no "from"
        // extra was given.
        super.onBackPressed();
        if (from == null) exitToMain();
    }

    @OnClick({R.id.ll_back, R.id.iv_back, R.id.btn_account})
    public void onViewClicked(View view) {
        // Both back views report "返回" and then finish or exit depending on "from". The account
        // button always calls exitToMain, whatever "from" holds.
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.ll_back:
                if (resultPanel != null) {
                    TrackingEvents.reportParticipateAbnormal(context.getClass().getSimpleName(), getTitle(), "返回", resultPanel.getTitle());
                }
                if (from == null) {
                    exitToMain();
                } else {
                    finish();
                }
                break;
            case R.id.btn_account:
                if (resultPanel != null) {
                    TrackingEvents.reportParticipateAbnormal(context.getClass().getSimpleName(), getTitle(), mBtnAccount.getText(), resultPanel.getTitle());
                }
                exitToMain();
                break;
        }
    }
}
