/*
 * Connects RiskDetailActivity to its inflated layout for ButterKnife. bind looks up each view by
 * id and casts it into the matching activity field. It also routes clicks on three views to the
 * activity's single onViewClicked handler, and unbind clears the fields again. The description
 * strings passed to the finder appear only in the error raised when a view is missing or has the
 * wrong type.
 */
package com.talvenix.xzg.ui.start;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvenix.xzg.R;
import com.talvenix.xzg.widget.AutoRadioGroup;

public class RiskDetailActivity$$ViewBinder<T extends RiskDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. findRequiredView throws instead of returning null,
        // so a layout that lacks any of these ids fails during binding rather than later.
        View view;
        view = finder.findRequiredView(source, R.id.rg_risk_text1, "field 'mRgRiskText1'");
        target.mRgRiskText1 = finder.castView(view, R.id.rg_risk_text1, "field 'mRgRiskText1'");
        view = finder.findRequiredView(source, R.id.rg_risk_icon1, "field 'mRgRiskIcon1'");
        target.mRgRiskIcon1 = finder.castView(view, R.id.rg_risk_icon1, "field 'mRgRiskIcon1'");
        view = finder.findRequiredView(source, R.id.rg_risk_text2, "field 'mRgRiskText2'");
        target.mRgRiskText2 = finder.castView(view, R.id.rg_risk_text2, "field 'mRgRiskText2'");
        view = finder.findRequiredView(source, R.id.rg_risk_icon2, "field 'mRgRiskIcon2'");
        target.mRgRiskIcon2 = finder.castView(view, R.id.rg_risk_icon2, "field 'mRgRiskIcon2'");
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
        target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
        // DebouncingOnClickListener drops clicks that follow too closely after an accepted one, so
        // a quick double tap on submit reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_go_check, "field 'mTvGoCheck' and method 'onViewClicked'");
        target.mTvGoCheck = finder.castView(view, R.id.tv_go_check, "field 'mTvGoCheck'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_about1 has no field on the activity, so only its click is wired.
        view = finder.findRequiredView(source, R.id.tv_about1, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mRgRiskText1 = null;
        target.mRgRiskIcon1 = null;
        target.mRgRiskText2 = null;
        target.mRgRiskIcon2 = null;
        target.mBtnSubmit = null;
        target.mTvGoCheck = null;
    }
}
