/*
 * Calls LossProfitDetailActivity.showProfitTips on each click, then passes the click to the
 * analytics click aspect. Its static join-point descriptor is created once at class load. Each
 * click builds a new JoinPoint holding the listener and the clicked view.
 */
package com.talvenix.xzg.ui.account.property;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class LossProfitDetailActionClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart staticPart = null;

    private final LossProfitDetailActivity activity;

    static {
        initStaticPart();
    }

    private LossProfitDetailActionClickListener(LossProfitDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Describes a method-execution join point for onClick(View) returning void. The modifier
     * string "1" is the public bit that the AspectJ factory parses.
     */
    private static void initStaticPart() {
        Factory factory = new Factory("<Unknown>", LossProfitDetailActionClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.talvenix.xzg.ui.account.property.LossProfitDetailActivity$$Lambda$2",
                "android.view.View", "arg0", "", "void"), 0);
    }

    public static View.OnClickListener create(LossProfitDetailActivity activity) {
        return new LossProfitDetailActionClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
        // Because the report is in finally, it runs even if showProfitTips throws, and the
        // exception still propagates after it.
        try {
            activity.showProfitTips(v);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }
}
