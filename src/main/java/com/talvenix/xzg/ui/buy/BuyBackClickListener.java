/*
 * Forwards a click to BuyFragment.onBackClicked and then reports it to the
 * ViewOnClickListenerAspectj analytics aspect. A static join-point descriptor for the onClick
 * execution is built once when the class loads; each click combines it with this listener and the
 * view into a JoinPoint that the aspect receives after the fragment has handled the click.
 */
package com.talvenix.xzg.ui.buy;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class BuyBackClickListener implements View.OnClickListener {
    private final BuyFragment fragment;

    private BuyBackClickListener(BuyFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(BuyFragment fragment) {
        return new BuyBackClickListener(fragment);
    }

    //************************************************************************************************
    // aspectj 配置
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("<Unknown>", BuyBackClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talvenix.xzg.ui.buy.BuyFragment$$Lambda$2", "android.view.View", "arg0", "", "void"), 0);
    }

    @Override
    public void onClick(final View view) {
        JoinPoint thisJoinPoint = Factory.makeJP(joinPoint, this, this, view);
        try {
            fragment.onBackClicked(view);
        } finally {
            // Placed in finally so the click is still reported when onBackClicked throws.
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(thisJoinPoint);
        }
    }

}
