/*
 * Empties the name field through VerifiedActivity.clearName when mBtX1 is tapped. The click is
 * reported to the analytics click aspect in a finally block, so the report runs even if clearing
 * throws. The join-point static part is built once at class initialization and reused for every
 * click.
 */
package com.talvenix.xzg.ui.account.property;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class VerifiedClickListener implements View.OnClickListener {
    
    private final VerifiedActivity activity;

    private VerifiedClickListener(VerifiedActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(VerifiedActivity activity) {
        return new VerifiedClickListener(activity);
    }
    private static JoinPoint.StaticPart joinPoint = null;
    static {
        initJoinPoints();
    }
    
    private static void initJoinPoints() {
        Factory factory = new Factory("<Unknown>", VerifiedClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talvenix.xzg.ui.account.property.VerifiedActivity$$Lambda$1", "android.view.View", "arg0", "", "void"), 0);
    }
    
    @Override
    public void onClick(View view) {
        JoinPoint call = Factory.makeJP(joinPoint, this, this, view);
        try {
            // The emptied field fires the name watcher, which resets the name state and disables
            // the next button.
            activity.clearName(view);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(call);
        }
    }
}
