/*
 * Forwards a view click to MineFragment.callCustomerService and afterwards hands the click's join
 * point to the analytics click aspect. The finally block makes the report happen whether the
 * handler returns or throws.
 */
package com.talvenix.xzg.ui.home;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class MineFragmentServiceClickListener implements View.OnClickListener {
    /**
     * Null until the static block runs initStaticPart at class initialization. Keep this
     * declaration above that block, because static initializers run in text order.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    private final MineFragment fragment;

    private MineFragmentServiceClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public void onClick(View view) {
        // Joins the class-wide static part with this listener and the clicked view. The view is
        // the only argument, matching the signature.
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
        try {
            this.fragment.callCustomerService(view);
        } finally {
            // hands the finished click to the analytics aspect
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }

    public static View.OnClickListener create(MineFragment fragment) {
        return new MineFragmentServiceClickListener(fragment);
    }

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("<Unknown>", MineFragmentServiceClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talvenix.xzg.ui.home.MineFragment$$Lambda$2", "android.view.View", "arg0", "", "void"), 0);
    }
}
