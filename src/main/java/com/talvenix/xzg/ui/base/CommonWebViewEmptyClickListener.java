/*
 * Provides one shared click listener that forwards each click to the static
 * CommonWebViewActivity.onEmptyClick and then reports the click to the Sensors Analytics
 * view-click aspect. It holds no state, so create returns the same instance on every call.
 */
package com.talvenix.xzg.ui.base;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class CommonWebViewEmptyClickListener implements View.OnClickListener
{

    private static final CommonWebViewEmptyClickListener INSTANCE = new CommonWebViewEmptyClickListener();

    private CommonWebViewEmptyClickListener()
    {
    }

    public static View.OnClickListener create()
    {
        return INSTANCE;
    }

    private static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("<Unknown>", CommonWebViewEmptyClickListener.class);
        // Describes a public void onClick(View) method execution with the class name given here;
        // the aspect receives this description with each click.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talvenix.xzg.ui.base.CommonWebViewActivity$$Lambda$4", "android.view.View", "arg0", "", "void"), 0);
    }
    @Override
    public void onClick(View view)
    {
        JoinPoint pjp = Factory.makeJP(joinPoint, this, this, view);
        try {
            CommonWebViewActivity.onEmptyClick(view);
        } finally {
            // In finally, so the click is still reported when onEmptyClick throws.
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(pjp);
        }
    }
}
