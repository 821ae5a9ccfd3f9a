/*
 * Base for success-style results: applyStyle inflates deal_result_success into resultFrame, keeps
 * the amount, result, remind, description and icon views for subclasses, and writes title into
 * tvResult.
 */
package com.talvenix.xzg.ui.account.property.result;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvenix.xzg.R;

class ResultSuccessBaseHolder extends AbstractResultView {

    protected TextView tvMoneyCount;
    protected TextView tvResult;
    protected TextView tvRemind;
    protected TextView tvResultDesc;
    protected ImageView ivResultIcon;

    public ResultSuccessBaseHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public void applyStyle() {
        // Subclasses call super.applyStyle before they touch these fields, because the fields are
        // null until this inflation; title has to be set beforehand, as the constructors do.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.deal_result_success, resultFrame, true);

        tvMoneyCount = (TextView) view.findViewById(R.id.tv_money_count);

        tvResult = (TextView) view.findViewById(R.id.tv_result);

        tvRemind = (TextView) view.findViewById(R.id.tv_remind);

        tvResultDesc = (TextView) view.findViewById(R.id.tv_result_desc);

        ivResultIcon = (ImageView) view.findViewById(R.id.iv_result_icon);

        tvResult.setText(title);

    }
}
