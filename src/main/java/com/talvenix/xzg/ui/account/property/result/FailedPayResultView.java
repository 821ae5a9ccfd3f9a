/*
 * Result screen for a failed payment: it binds the money row from MoneyResultView, shows the
 * bean's summary as the failure description, and restyles the shared widgets with failure colours
 * and icon.
 */
package com.talvenix.xzg.ui.account.property.result;

import android.view.View;
import android.view.ViewGroup;

import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.bean.OperateResultBean;

public class FailedPayResultView extends MoneyResultView {

    public FailedPayResultView(ViewGroup viewGroup) {
        super(viewGroup);
        // Set after super so it replaces any title an ancestor constructor may have assigned.
        title = TApplication.getStringRes(R.string.pay_failed);
    }

    @Override
    public void bindData(OperateResultBean bean) {
        super.bindData(bean);
        // Unlike the offline-success view, no fallback is used here, so an empty summary leaves
        // the description empty.
        tvResultDesc.setText(bean.getSummary());
    }

    @Override
    public void applyStyle() {
        // super.applyStyle runs first so that the failure colours, icon and visibility set below
        // override whatever it set.
        super.applyStyle();
        // The timeline widget is hidden because a failed payment has no progress steps to show.
        resultView.setVisibility(View.GONE);
        tvResult.setTextColor(parent.getResources().getColor(R.color.e66a45));
        tvResultDesc.setTextColor(parent.getResources().getColor(R.color.e66a45));
        ivResultIcon.setImageResource(R.mipmap.page_ico_fail);
        helpButton.setVisibility(View.VISIBLE);
        divider.setVisibility(View.GONE);
        // Moves the button's background drawable to level 1, so its look comes from whichever
        // drawable that level selects.
        accountButton.getBackground().setLevel(1);
        accountButton.setTextColor(TApplication.getInstance().getResources().getColor(R.color.dab96b));
    }

}
