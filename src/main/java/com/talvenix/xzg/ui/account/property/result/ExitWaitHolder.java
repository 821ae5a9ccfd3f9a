/*
 * Result view for an exit that is still waiting: it shows a waiting icon, theme-coloured result
 * text and a fixed part_wait_exit description, and hides the remind text, result row and divider.
 */
package com.talvenix.xzg.ui.account.property.result;

import android.view.View;
import android.view.ViewGroup;

import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;

/**
 * 部分资产退出待确认
 */

public class ExitWaitHolder extends MoneyResultView {

    public ExitWaitHolder(ViewGroup parent) {
        super(parent);
        title = TApplication.getStringRes(R.string.apply_exit_wait);
    }

    @Override
    public void applyStyle() {
        super.applyStyle();
        // Made visible explicitly before its text is set.
        tvResultDesc.setVisibility(View.VISIBLE);
        tvRemind.setVisibility(View.GONE);
        tvResultDesc.setText(TApplication.getStringRes(R.string.part_wait_exit));
        ivResultIcon.setImageResource(R.mipmap.page_ico_waiting);
        tvResult.setTextColor(TApplication.themeColor);
        resultView.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
    }
}
