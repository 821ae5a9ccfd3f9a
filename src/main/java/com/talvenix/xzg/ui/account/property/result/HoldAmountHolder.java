/*
 * Shows a holding's amount in investNumText as the formatted sum of getTotalMktValue and
 * getOnwaytotalamt.
 */
package com.talvenix.xzg.ui.account.property.result;

import android.view.View;

import com.talvenix.common.util.StringUtils;
import com.talvenix.xzg.bean.HoldBean;

public class HoldAmountHolder extends DetailViewHolder {

    protected HoldAmountHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindViews() {
        super.bindViews();
    }

    @Override
    public void bindData(HoldBean holdBean) {
        // A null bean leaves the text unchanged.
        if (holdBean != null)
        {
            investNumText.setText(StringUtils.formatMoney(holdBean.getTotalMktValue() + holdBean.getOnwaytotalamt()));
        }
    }
}
