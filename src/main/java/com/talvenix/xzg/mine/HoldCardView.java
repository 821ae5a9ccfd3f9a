/*
 * Shared base for the logged-in hold cards. It inflates one card layout into the page container,
 * wires its clicks, restores the amount-hiding checkbox, and then asks the subclass to fill in the
 * numbers through updateAmounts. Click listeners route profit, invest and market-value taps back
 * into this object, which dispatches to the subclass's openProfitDetail, openInvestDetail and
 * openMainPage. The hide choice is stored in preferences together with the current customer
 * number, so it is tied to one login. The remaining actions start presenters or activities for the
 * mine page, trade and settings screens.
 */
package com.talvenix.xzg.mine;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvenix.common.event.MessageEvent;
import com.talvenix.common.exception.FundException;
import com.talvenix.common.util.StringUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.api.AccountApi;
import com.talvenix.xzg.api.FundRequests;
import com.talvenix.xzg.bean.HoldBean;
import com.talvenix.xzg.bean.RiskLegalBean;
import com.talvenix.xzg.invest.InvestProviderFactory;
import com.talvenix.xzg.helper.CalendarUtils;
import com.talvenix.xzg.helper.ErrorHandler;
import com.talvenix.xzg.helper.Navigator;
import com.talvenix.xzg.helper.PreferenceHelper;
import com.talvenix.xzg.helper.RiskNoticeHelper;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.account.TradeCommonActivity;
import com.talvenix.xzg.ui.account.property.presenter.HoldPresenterImpl;
import com.talvenix.xzg.ui.account.property.presenter.PropertyHomeContract;
import com.talvenix.xzg.ui.home.MainActivity;
import com.talvenix.xzg.ui.home.MineFragment;
import com.talvenix.xzg.ui.user.settings.AccountActivity;
import com.talvenix.xzg.ui.user.settings.ChangeRiskActivity;
import com.talvenix.xzg.ui.user.settings.DebugLog;
import com.talvenix.xzg.ui.user.settings.presenter.NicknamePresenter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public abstract class HoldCardView extends MineBaseView {


    protected RelativeLayout profitLayout;//总收益
    protected RelativeLayout investLayout;//总投资
    protected LinearLayout dayLayout;

    protected TextView dateText;//市值 Date
    protected TextView marketValueText;
    /**
     * Several subclasses decide whether to mask figures from its checked state; bindHoldView sets
     * it before calling updateAmounts, so they see the restored choice.
     */
    public CheckBox hideAmountCheck;
    protected TextView investAmountText;
    protected TextView profitText;
    protected TextView pendingText;//待确认

    protected HoldBean holdBean;
    /**
     * Inflated once per instance and reused on later binds, since the factory keeps card instances
     * alive between selections.
     */
    private View loginView;


    @Override
    public void showMainHeader(MainActivity context) {
        context.switchFragment(InvestProviderFactory.getProvider().provideFragment(context));
    }

    @Override
    public void showPropertyPage(MineFragment context) {
        HoldPresenterImpl presenter = new HoldPresenterImpl();
        presenter.attach(context, new FundRequests());
        presenter.loadHold();
    }

    @Override
    public void showUserSettings(MineFragment context) {
        NicknamePresenter presenter = new NicknamePresenter();
        presenter.attach(context, new AccountApi());
        presenter.loadCustomerInfo(UserSession.getMctCustNo(),UserSession.getSessionKey());
    }

    @Override
    public void bindHoldView(HoldBean holdBean, ViewGroup holder) {
        // The base call must come first, because it looks up fragmentContainer, swipeRefresh and
        // the other page views the rest of this method uses.
        super.bindHoldView(holdBean, holder);
        this.holdBean = holdBean;
        // Views and listeners are set up only on the first bind, so repeated binds neither
        // re-inflate the layout nor attach listeners again.
        if (loginView == null) {
            loginView = LayoutInflater.from(fragmentContainer.getContext()).inflate(R.layout.layout_mine_login, fragmentContainer, false);
            dateText = (TextView) loginView.findViewById(R.id.tv_date);
            pendingText = (TextView) loginView.findViewById(R.id.tv_wait_sure_num);
            marketValueText = (TextView) loginView.findViewById(R.id.tv_market);
            investAmountText = (TextView) loginView.findViewById(R.id.tv_invest_num);
            profitText = (TextView) loginView.findViewById(R.id.tv_profit_num);
            hideAmountCheck = (CheckBox) loginView.findViewById(R.id.cbx_eye);
            dayLayout = (LinearLayout) loginView.findViewById(R.id.ll_day);
            profitLayout = (RelativeLayout) loginView.findViewById(R.id.rly_total_profit);
            investLayout = (RelativeLayout) loginView.findViewById(R.id.rly_total_invest);

            profitLayout.setOnClickListener(ProfitClickListener.create(HoldCardView.this));
            investLayout.setOnClickListener(InvestClickListener.create(HoldCardView.this));
            marketValueText.setOnClickListener(MarketClickListener.create(HoldCardView.this));

            hideAmountCheck.setOnCheckedChangeListener(AmountVisibilityListener.getInstance());
        }
        swipeRefresh.setEnabled(true);
        boolean isHideAmount = PreferenceHelper.getBoolean(TApplication.getInstance(), "show_detail");
        boolean sameUserLogin = PreferenceHelper.getString(TApplication.getInstance(), "mct_cust_no").equals(UserSession.getMctCustNo());
        // The hide choice is restored only for the same customer. When this value differs from the
        // checkbox's current state, the listener fires, which rewrites the preferences with the
        // current customer number and posts the event.
        hideAmountCheck.setChecked(isHideAmount && sameUserLogin);
        // The card is added only when it is not already in this container. It is first detached
        // from any old parent, since a view can have only one parent. The container is then
        // cleared so the card is its only child.
        if (fragmentContainer.indexOfChild(loginView) == -1) {
            if (loginView.getParent() != null)
                ((ViewGroup) loginView.getParent()).removeView(loginView);
            fragmentContainer.removeAllViews();
            fragmentContainer.addView(loginView);
        }
        loginLayout.setVisibility(View.VISIBLE);
        managerLayout.setVisibility(View.VISIBLE);
        riskLevelLayout.setVisibility(View.VISIBLE);
        if (holdBean != null) {
            // An empty navdt leaves only the label text; otherwise CalendarUtils.getMonthDay
            // formats the date and puts it in front of the label.
            dateText.setText(String.format("%s总市值(元)", StringUtils.isEmpty(holdBean.getNavdt()) ? "" : CalendarUtils.getMonthDay(holdBean.getNavdt())));
        }
        // This is called even when holdBean is null; each subclass's updateAmounts deals with that
        // itself.
        updateAmounts(holdBean);
    }

    void onProfitClick(View v) {
        openProfitDetail();
    }

    void onInvestClick(View v) {
        openInvestDetail();
    }

    void onMainClick(View v) {
        openMainPage();

    }

    /**
     * Static so the one shared listener instance can serve every card. It stores the new flag with
     * the customer number it belongs to and posts a MessageEvent for other subscribers. It does
     * not change the card's texts itself.
     */
    static void onAmountVisibilityChanged(CompoundButton cbx, boolean checkedByUser) {
        DebugLog.log(String.valueOf(checkedByUser));
        PreferenceHelper.putBoolean(TApplication.getInstance(), "show_detail", checkedByUser);
        PreferenceHelper.putString(TApplication.getInstance(), "mct_cust_no", UserSession.getMctCustNo());
        EventBus.getDefault().post(new MessageEvent(30010));
    }



    @Override
    public void showHoldDetail(Context context, HoldBean bean) {
        // A null bean opens the total-property page with a null list, a null date and a value of
        // 0.0; otherwise the value is market value plus the pending amount.
        Navigator.openTotalProperty(context
                , bean == null ? null : (ArrayList) bean.getDatalist()
                , bean == null ? 0.0 : bean.getTotalMktValue() + bean.getOnwaytotalamt()
                , bean == null ? null : bean.getNavdt()
                , context.getString(R.string.account_detail)
        );
    }

    @Override
    public void openTrade(Context context) {
        context.startActivity(new Intent(context, TradeCommonActivity.class));
    }


    public abstract void updateAmounts(HoldBean holdBean);

    public abstract void openMainPage();

    public abstract void openInvestDetail();//投资明细

    public abstract void openProfitDetail();//浮动/累计明细

    @Override
    public void openAccountSettings(Context context) {
        context.startActivity(new Intent(context, AccountActivity.class));
    }

    @Override
    public void openRiskSettings(Context context) {
        context.startActivity(new Intent(context, ChangeRiskActivity.class).putExtra("我的", "我的"));
    }

    @Override
    public void showRiskDialog(MineFragment fragment) {
        HoldPresenterImpl presenter = new HoldPresenterImpl();
        presenter.loadHomeDialogInfo(new PropertyHomeContract.HomeDialogView() {

            @Override
            public void getHomeDialogInfoSuccess(RiskLegalBean riskLegalBean) {
                fragment.setRiskLegal(riskLegalBean);
                RiskNoticeHelper.showRiskNotices(fragment.getContext(), riskLegalBean);

            }

            @Override
            public void getHomeDialogInfoFailed(Exception e) {
                // For a FundException with this one error code, no error is shown. Instead, the
                // fragment gets a new RiskLegalBean whose risk notice has riskInvalid set to
                // false. Any other failure goes to ErrorHandler.
                if (e instanceof FundException && "100006".equals(((FundException) e).getErrorCode())) {

                    RiskLegalBean riskLegalBean = new RiskLegalBean();
                    RiskLegalBean.RiskNoticeBean riskNoticeBean = new RiskLegalBean.RiskNoticeBean();
                    riskNoticeBean.setRiskInvalid(false);
                    riskLegalBean.setRiskNotice(riskNoticeBean);
                    fragment.setRiskLegal(riskLegalBean);

                } else {
                    ErrorHandler.showError(fragment.getContext(), e);
                }

            }
        });
    }
}
