/*
 * Forwards a RadioGroup check change to BuyFragment.onRiskCheckChanged and then reports it to the
 * RadioGroupOnCheckedChangeAspectj analytics aspect. A static join-point descriptor for
 * onCheckedChanged is built once when the class loads; each change combines it with this listener,
 * the group and the checked id into a JoinPoint handed to the aspect afterwards.
 */
package com.talvenix.xzg.ui.buy;

import android.widget.RadioGroup;

import com.sensorsdata.analytics.android.sdk.aop.RadioGroupOnCheckedChangeAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

final class BuyCheckChangeListener implements RadioGroup.OnCheckedChangeListener {
    private final BuyFragment fragment;

    private BuyCheckChangeListener(BuyFragment fragment) {
        this.fragment = fragment;
    }

    public static RadioGroup.OnCheckedChangeListener create(BuyFragment fragment) {
        return new BuyCheckChangeListener(fragment);
    }

    //************************************************************************************************
    // aspectj 配置
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("<Unknown>", BuyCheckChangeListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCheckedChanged", "com.talvenix.xzg.ui.buy.BuyFragment$$Lambda$3", "android.widget.RadioGroup:int", "arg0:arg1", "", "void"), 0);
    }

    @Override
    public void onCheckedChanged(final RadioGroup group, final int checkedId) {
        // checkedId is boxed with Conversions.intObject because join-point arguments are objects,
        // listed in the same order as the signature built above.
        JoinPoint thisJoinPoint = Factory.makeJP(joinPoint, this, this, group, Conversions.intObject(checkedId));
        try {
            fragment.onRiskCheckChanged(group, checkedId);
        } finally {
            // Placed in finally so the change is still reported when onRiskCheckChanged throws.
            RadioGroupOnCheckedChangeAspectj.aspectOf().onCheckedChangedAOP(thisJoinPoint);
        }
    }
}
