/*
 * Result view for an order paid by offline bank transfer. applyStyle inflates the offline block
 * from the vs_buy_offline ViewStub and looks up the account fields and copy rows. bindData then
 * fills the amount, the pay way, the receiving bank, name and number, and a theme-coloured
 * reminder built around the offline transfer date. Each copy row puts one account value on the
 * clipboard and shows a toast. bindData needs applyStyle to have run first, because the text
 * fields and copy rows are assigned there.
 */
package com.talvenix.xzg.ui.account.property.result;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvenix.common.util.StringUtils;
import com.talvenix.common.util.ToastUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.bean.OperateResultBean;

public class OfflinePaymentHolder extends MoneyResultView {

    public OfflinePaymentHolder(ViewGroup parent) {
        super(parent);
        title = TApplication.getStringRes(R.string.has_take_part);
    }

    /**
     * These views and the copy rows below are assigned only in applyStyle and stay null until
     * then.
     */
    private TextView tvAccountName;
    private TextView tvAccountBank;
    private TextView tvAccountNum;
    private TextView tvOfflineRemind;

    private LinearLayout llyCopyNum;
    private LinearLayout llyCopyName;
    private LinearLayout llyCopyBank;

    @Override
    public void applyStyle() {
        super.applyStyle();

        // A ViewStub inflates only once and is then replaced in the hierarchy, so this lookup
        // works only on the first applyStyle for this parent.
        View view = ((ViewStub) parent.findViewById(R.id.vs_buy_offline)).inflate();

        tvAccountName = (TextView) view.findViewById(R.id.tv_account_name);

        tvAccountBank = (TextView) view.findViewById(R.id.tv_account_bank);

        tvAccountNum = (TextView) view.findViewById(R.id.tv_account_num);

        tvOfflineRemind = (TextView) view.findViewById(R.id.tv_remind);

        llyCopyBank = (LinearLayout) view.findViewById(R.id.lly_copy_bank);

        llyCopyName = (LinearLayout) view.findViewById(R.id.lly_copy_name);

        llyCopyNum = (LinearLayout) view.findViewById(R.id.lly_copy_num);

        // The description switches to remittance instructions.
        tvResultDesc.setText(R.string.ranmittance);
        divider.setVisibility(View.GONE);
    }

    @Override
    public void bindData(OperateResultBean resultBean) {
        super.bindData(resultBean);
        // The amount goes into the money_count format exactly as getMoney returns it, with no
        // formatMoney step.
        tvMoneyCount.setText(String.format(parent.getContext().getResources().getString(R.string.money_count), resultBean.getMoney()));
        payWayText.setText(R.string.offline_pay);
        tvAccountBank.setText(resultBean.getZLAccountBank());
        tvAccountName.setText(resultBean.getZLAccountName());
        tvAccountNum.setText(resultBean.getZLAccountNum());
        resultBean.getZLAccountNum().replaceAll(" ", "");
        // Each lambda captures this resultBean, so a later bindData replaces the listeners and
        // copies that bean's values.
        llyCopyBank.setOnClickListener(v -> copyBankName(resultBean, v));
        llyCopyName.setOnClickListener(v -> copyAccountName(resultBean, v));
        llyCopyNum.setOnClickListener(v -> copyAccountNum(resultBean, v));

        // The offline transfer date is the single argument for offline_attention and is coloured
        // with the theme colour.
        tvOfflineRemind.setText(StringUtils.formatWithColor(TApplication.getStringRes(R.string.offline_attention), TApplication.themeColor,
                new String[]{resultBean.getOfflineTransDt()}));
    }

    /**
     * Copies the bank name to the clipboard through the application context and shows a toast
     * saying the copy succeeded.
     */
    static void copyBankName(OperateResultBean resultBean, View view) {
        StringUtils.copyToClipboard(TApplication.getInstance(), resultBean.getZLAccountBank());
        ToastUtils.showToastOnAnyThread("复制成功");
    }

    /**
     * Same as copyBankName but for the account name.
     */
    static void copyAccountName(OperateResultBean resultBean, View view) {
        StringUtils.copyToClipboard(TApplication.getInstance(), resultBean.getZLAccountName());
        ToastUtils.showToastOnAnyThread("复制成功");
    }

    /**
     * Only the account number loses its spaces before copying, so a number shown as "1234 5678" is
     * copied as "12345678".
     */
    static void copyAccountNum(OperateResultBean resultBean, View view) {
        StringUtils.copyToClipboard(TApplication.getInstance(), resultBean.getZLAccountNum().replace(" ", ""));
        ToastUtils.showToastOnAnyThread("复制成功");
    }
}
