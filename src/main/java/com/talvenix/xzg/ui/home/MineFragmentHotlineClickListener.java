/*
 * Routes a view click to MineFragment.callOfficialHotline and reports it to the analytics click
 * aspect afterwards. The report comes from a finally block, so it is made even if the handler
 * throws.
 */
package com.talvenix.xzg.ui.home;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class MineFragmentHotlineClickListener implements View.OnClickListener {
    /**
     * Set once by the static initializer. It stays above that block so that its null initializer
     * runs first and does not overwrite the assigned value.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    private final MineFragment fragment;

    private MineFragmentHotlineClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
        try {
            this.fragment.callOfficialHotline(view);
        } finally {
            // hands the finished click to the analytics aspect
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }

    public static View.OnClickListener create(MineFragment fragment) {
        return new MineFragmentHotlineClickListener(fragment);
    }

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("<Unknown>", MineFragmentHotlineClickListener.class);
        // Describes onClick as a method execution taking one View and returning void. The join
        // point built for each click pairs this description with the listener and the clicked
        // view.
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talvenix.xzg.ui.home.MineFragment$$Lambda$3", "android.view.View", "arg0", "", "void"), 0);
    }
}
