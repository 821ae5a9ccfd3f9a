/*
 * Operations the plan screen calls on the current state's view: draw the state, run the three plan
 * actions, and report a result or an error.
 */
package com.talvenix.xzg.ui.account.property.plan;

import com.talvenix.xzg.bean.AIPResultBean;

public interface PlanView {
    void showState();
    void stop();
    void modify();
    void restart();

    void showStateToast(AIPResultBean bean);
    void showError(Exception e);
}
