/*
 * Connects ChangeRiskActivity's eight view fields to views looked up by id in the source, and
 * sends clicks on the submit and finish buttons to the activity's onViewClicked. Every lookup is
 * required, so the layout must contain all eight ids before bind runs. unbind only nulls the
 * fields, and the two click listeners stay on their views.
 */
package com.talvenix.xzg.ui.user.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.talvenix.xzg.R;

public class ChangeRiskActivity$$ViewBinder<T extends ChangeRiskActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent, and castView
        // fails if the view is not of the field's type.
        view = finder.findRequiredView(source, R.id.tv_risk_type, "field 'mTvRiskType'");
        target.mTvRiskType = finder.castView(view, R.id.tv_risk_type, "field 'mTvRiskType'");
        view = finder.findRequiredView(source, R.id.tv_risk_desc, "field 'mTvRiskDesc'");
        target.mTvRiskDesc = finder.castView(view, R.id.tv_risk_desc, "field 'mTvRiskDesc'");
        // The description names both the field and the click method because this one view serves
        // both of them.
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
        target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
        // DebouncingOnClickListener drops rapid repeat taps. It captures target, which is why
        // target is final in bind.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_risk, "field 'mLlRisk'");
        target.mLlRisk = finder.castView(view, R.id.ll_risk, "field 'mLlRisk'");
        view = finder.findRequiredView(source, R.id.tv_no_risk, "field 'mTvNoRisk'");
        target.mTvNoRisk = finder.castView(view, R.id.tv_no_risk, "field 'mTvNoRisk'");
        view = finder.findRequiredView(source, R.id.btn_finsh, "field 'mBtnFinsh' and method 'onViewClicked'");
        target.mBtnFinsh = finder.castView(view, R.id.btn_finsh, "field 'mBtnFinsh'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_time_vaild, "field 'mTvTimeVaild'");
        target.mTvTimeVaild = finder.castView(view, R.id.tv_time_vaild, "field 'mTvTimeVaild'");
        view = finder.findRequiredView(source, R.id.iv_risk_picture, "field 'mIvRiskPicture'");
        target.mIvRiskPicture = finder.castView(view, R.id.iv_risk_picture, "field 'mIvRiskPicture'");
    }

    @Override
    public void unbind(T target) {
        // Clearing these fields lets the view tree be released. Any use of a field after unbind
        // will hit null.
        target.mTvRiskType = null;
        target.mTvRiskDesc = null;
        target.mBtnSubmit = null;
        target.mLlRisk = null;
        target.mTvNoRisk = null;
        target.mBtnFinsh = null;
        target.mTvTimeVaild = null;
        target.mIvRiskPicture = null;
    }
}
