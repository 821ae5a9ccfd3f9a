/*
 * Adds the formatted amount to the shared result binding: the bean's money goes through
 * StringUtils.formatMoney and is placed into the money_count string resource.
 */
package com.talvenix.xzg.ui.account.property.result;

import android.view.ViewGroup;

import com.talvenix.common.util.StringUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.bean.OperateResultBean;

public class MoneyResultView extends ResultSuccessBaseHolder {

    public MoneyResultView(ViewGroup viewGroup) {
        super(viewGroup);
    }

    @Override
    public void bindData(OperateResultBean bean) {
        super.bindData(bean);
        // The money_count resource is a format pattern that receives the formatted amount string
        // as its only argument.
        tvMoneyCount.setText(String.format(parent.getContext().getResources()
                .getString(R.string.money_count), StringUtils.formatMoney(bean.getMoney())));
    }
}
