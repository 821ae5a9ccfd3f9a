/*
 * Fills a trade-detail layout from one DatalistBean. The constructor first resolves each view by
 * id under parent into protected fields, then writes the product name, payment type, bank,
 * amounts, fee and dates. Subclass constructors run afterwards, hiding rows or overwriting labels
 * to match the trade's outcome. This class hides no row, so each row keeps the visibility the
 * layout gives it unless a subclass changes it.
 */
package com.talvenix.xzg.ui.account.history;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvenix.common.util.FundUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.bean.HistoryTradeInfo;
import com.talvenix.xzg.helper.CalendarUtils;

/**
 * 认购/申购详情
 */
public class TradeDetailHolder {
    /**
     * This is the root under which every view is looked up. It must already contain the detail
     * layout, because the constructor calls setText on views right after the lookup.
     */
    protected ViewGroup parent;

    public TradeDetailHolder(ViewGroup parent, HistoryTradeInfo.DatalistBean bean) {
        this.parent = parent;

        // This must run before any setText below, since the view fields are null until it assigns
        // them.
        initialView();

        // 产品简称
        serveName.setText(bean.getFundchinesenm());
        // 支付方式
        if ("0".equals(bean.getPaytype())) {
            payType.setText(R.string.online_pay);
        } else {
            payType.setText(R.string.offline_pay);
        }
        // 选择银行卡
        bankName.setText(bean.getPaybanknm() + bean.getPaybankno());
        // 参与金额
        moneyText.setText(FundUtils.toYuanAmount(bean.getAckamt()));
        // 手续费
        serveMoney.setText(FundUtils.toYuanAmount(bean.getFee()));
        // 申请时间
        applicationTime.setText(CalendarUtils.getFullDate(bean.getApdt()) + " " + FundUtils.truncateDecimals(bean.getAptm()));
        // 申请日
        applicationDay.setText(CalendarUtils.getFullDate(bean.getSworkdate()));
        // 确认日
        sureDay.setText(CalendarUtils.getFullDate(bean.getSackdt()));

        // subamt is shown as it arrives, without the toYuanAmount conversion applied to ackamt and
        // fee.
        enterMoney.setText(bean.getSubamt());
    }

    /**
     * These fields have no initializers, so the values initialView assigns during the constructor
     * stay in place, and subclass constructors read them after super returns.
     */
    protected TextView shape;
    protected TextView serveName;
    protected TextView participation;
    protected TextView enterMoney, moneyText;
    protected RelativeLayout yieldLayout, sureMoneyLayout;
    protected TextView yieldText;
    protected RelativeLayout payLayout;
    protected TextView payType;
    protected RelativeLayout bankLayout;
    protected TextView bankName;
    protected RelativeLayout feeLayout;
    protected TextView serveMoney;
    protected RelativeLayout redeemLayout;
    protected TextView redeemText;
    protected RelativeLayout extraLayout;
    protected TextView extraText;
    protected RelativeLayout timeLayout;
    protected TextView applicationTime, payForTime;
    protected RelativeLayout timeDayLayout, sureTimeLayout;
    /**
     * askForDay and sureTime are looked up in initialView but never written in this class.
     */
    protected TextView applicationDay, askForDay, sureDay, sureTime;
    protected RelativeLayout remarkLayout;
    protected TextView remarkContent;
    protected RelativeLayout interestLayout;
    protected TextView interestText;
    protected RelativeLayout actualMoneyLayout;
    protected TextView actualMoneyText;
    protected View moneyDeliverView;
    protected View nameDeliverView;

    /**
     * findViewById returns null for any id absent from parent. The views the constructor writes to
     * must therefore exist, while the others may be null as long as no subclass touches them.
     */
    private void initialView() {
        enterMoney = (TextView) parent.findViewById(R.id.tv_enter_money);
        participation = (TextView) parent.findViewById(R.id.tv_canyu);
        shape = (TextView) parent.findViewById(R.id.tv_shape);
        serveName = (TextView) parent.findViewById(R.id.tv_serve_name);
        payLayout = (RelativeLayout) parent.findViewById(R.id.rl_pay);
        payType = (TextView) parent.findViewById(R.id.tv_pay_type);
        bankLayout = (RelativeLayout) parent.findViewById(R.id.rl_bank);
        bankName = (TextView) parent.findViewById(R.id.tv_bank);
        yieldLayout = (RelativeLayout) parent.findViewById(R.id.rl_yield);
        yieldText = (TextView) parent.findViewById(R.id.tv_yield);
        sureMoneyLayout = (RelativeLayout) parent.findViewById(R.id.sure_money);
        moneyText = (TextView) parent.findViewById(R.id.tv_money);
        feeLayout = (RelativeLayout) parent.findViewById(R.id.rl_fee);
        serveMoney = (TextView) parent.findViewById(R.id.tv_serve_money);
        redeemLayout = (RelativeLayout) parent.findViewById(R.id.rl_redeem);
        redeemText = (TextView) parent.findViewById(R.id.tv_redeem);
        extraLayout = (RelativeLayout) parent.findViewById(R.id.rl_extra);
        extraText = (TextView) parent.findViewById(R.id.tv_extra);
        timeLayout = (RelativeLayout) parent.findViewById(R.id.rl_time);
        applicationTime = (TextView) parent.findViewById(R.id.tv_time_application);
        payForTime = (TextView) parent.findViewById(R.id.tv_time_payfor);
        timeDayLayout = (RelativeLayout) parent.findViewById(R.id.rl_time_day);
        applicationDay = (TextView) parent.findViewById(R.id.tv_application_day);
        askForDay = (TextView) parent.findViewById(R.id.tv_day_askfor);
        sureTimeLayout = (RelativeLayout) parent.findViewById(R.id.rl_sure_time);
        sureDay = (TextView) parent.findViewById(R.id.tv_sure_day);
        sureTime = (TextView) parent.findViewById(R.id.tv_sure_time);
        remarkLayout = (RelativeLayout) parent.findViewById(R.id.rl_remark);
        remarkContent = (TextView) parent.findViewById(R.id.tv_remark_content);
        interestLayout = (RelativeLayout) parent.findViewById(R.id.rl_interest);
        interestText = (TextView) parent.findViewById(R.id.tv_interest);
        actualMoneyLayout = (RelativeLayout) parent.findViewById(R.id.rl_actual_money);
        actualMoneyText = (TextView) parent.findViewById(R.id.tv_actual_money);
        moneyDeliverView = parent.findViewById(R.id.view_history_money_deliver);
        nameDeliverView = parent.findViewById(R.id.view_history_name_deliver);
    }
}
