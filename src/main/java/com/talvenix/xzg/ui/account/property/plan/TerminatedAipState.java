/*
 * Plan state for a terminated plan: it hides the action buttons, shows a grey icon and grey
 * "terminated" text, and its restart and stop only report the click.
 */
package com.talvenix.xzg.ui.account.property.plan;

import android.view.View;

import com.talvenix.xzg.R;
import com.talvenix.xzg.analytics.TrackingEvents;
import com.talvenix.xzg.bean.AIPResultBean;
import com.talvenix.xzg.ui.account.property.SetToVoteActivity;

/**
 * 终止状态
 */

public class TerminatedAipState extends PlanViewBase {

    public TerminatedAipState(SetToVoteActivity activity, AIPResultBean bean) {
        super(activity, bean);
    }

    @Override
    public void showState() {
        super.showState();
        buttonLayout.setVisibility(View.GONE);
        iconView.setImageResource(R.mipmap.form_ico_gary_ok);
        resultText.setText("该定投计划已终止");
        resultText.setTextColor(activity.getResources().getColor(R.color._999999));
        buttonLayout.setVisibility(View.GONE);
    }

    @Override
    public void restart() {
        // No pause or stop request is made here; the click is only reported, with the same labels
        // the active state uses.
        TrackingEvents.reportClickContent(activity.getTitle(), "暂停");
    }

    @Override
    public void stop() {
        TrackingEvents.reportClickContent(activity.getTitle(), "终止");
    }
}
