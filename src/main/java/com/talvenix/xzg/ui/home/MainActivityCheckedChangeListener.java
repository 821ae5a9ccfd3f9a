/*
 * Forwards a radio group's checked-change callback to MainActivity.onTabChecked and then reports
 * it to the analytics aspect for checked changes. The report runs from a finally block, so it also
 * follows a handler that throws. The join-point signature is built once, at class load. Each
 * callback adds the group and the checked id to it.
 */
package com.talvenix.xzg.ui.home;

import android.widget.RadioGroup;

import com.sensorsdata.analytics.android.sdk.aop.RadioGroupOnCheckedChangeAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

final class MainActivityCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Assigned by the static block at class initialization, so it is set before any callback
     * arrives. It must stay declared above that block.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    private final MainActivity activity;

    private MainActivityCheckedChangeListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The checked id is boxed by Conversions.intObject because join-point arguments are
        // objects. Together with the group, it matches the two parameters declared in the
        // signature.
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, radioGroup, Conversions.intObject(i));
        try {
            this.activity.onTabChecked(radioGroup, i);
        } finally {
            // hands the finished callback to the analytics aspect
            RadioGroupOnCheckedChangeAspectj.aspectOf().onCheckedChangedAOP(joinPoint);
        }
    }

    public static RadioGroup.OnCheckedChangeListener create(MainActivity activity) {
        return new MainActivityCheckedChangeListener(activity);
    }

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("<Unknown>", MainActivityCheckedChangeListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCheckedChanged", "com.talvenix.xzg.ui.home.MainActivity$$Lambda$1", "android.widget.RadioGroup:int", "arg0:arg1", "", "void"), 0);
    }
}
