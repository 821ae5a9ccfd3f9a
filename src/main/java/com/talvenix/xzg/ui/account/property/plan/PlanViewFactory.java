/*
 * Picks the plan view for a bean's state: N gets ActiveAipState, P gets PausedPlanView, and every
 * other value, including unknown codes, gets TerminatedAipState.
 */
package com.talvenix.xzg.ui.account.property.plan;

import com.talvenix.xzg.bean.AIPResultBean;
import com.talvenix.xzg.ui.account.property.SetToVoteActivity;

public class PlanViewFactory {

    public static PlanView create(SetToVoteActivity activity, AIPResultBean bean) {
        PlanViewBase planViewBase;
        // getState must not return null, because a switch on a null String throws
        // NullPointerException.
        switch (bean.getState()) {
            case "N":
                planViewBase = new ActiveAipState(activity, bean);
                break;
            case "P":
                planViewBase = new PausedPlanView(activity, bean);
                break;
            default:
                planViewBase = new TerminatedAipState(activity, bean);
                break;
        }
        return planViewBase;
    }

}
