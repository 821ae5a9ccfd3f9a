package com.talvenix.xzg.ui.account.property.result;

import android.view.View;
import android.view.ViewGroup;

import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.bean.OperateResultBean;

/**
 * Pay-failure variant that hides the help button and sets the account button back to background
 * level 0 with white text.
 */
public class PayFailedAltHolder extends PayFailedHolder {

    public PayFailedAltHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public void bindData(OperateResultBean resultBean) {
        super.bindData(resultBean);
    }

    @Override
    public void applyStyle() {
        // Parent styling runs first, so these lines replace its visible help button, level 1
        // background and dab96b text colour.
        super.applyStyle();
        helpButton.setVisibility(View.GONE);
        accountButton.getBackground().setLevel(0);
        accountButton.setTextColor(TApplication.getInstance().getResources().getColor(R.color.white));
    }
}
