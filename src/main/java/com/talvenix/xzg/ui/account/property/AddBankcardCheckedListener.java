/*
 * Relays a checkbox's checked-state change to AddBankcardActivity.onAgreeCheckChanged and then
 * passes it to the analytics checked-change aspect. One static join point is built when the class
 * loads. Each callback wraps it with the button and the new state, and the finally block hands
 * that to the aspect even when the activity throws.
 */
package com.talvenix.xzg.ui.account.property;

import android.widget.CompoundButton;

import com.sensorsdata.analytics.android.sdk.aop.CheckBoxOnCheckedChangedAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

final class AddBankcardCheckedListener implements CompoundButton.OnCheckedChangeListener {
    // Join point handed to the analytics checked-change aspect
    private static JoinPoint.StaticPart staticPart = null;
    private final AddBankcardActivity activity;

    static {
        // Must stay below the field's null initializer: static initializers run in textual order,
        // so placing this earlier would let that null overwrite the join point.
        initJoinPoint();
    }

    private AddBankcardCheckedListener(AddBankcardActivity addBankcardActivity) {
        this.activity = addBankcardActivity;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("<Unknown>", AddBankcardCheckedListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCheckedChanged", "com.talvenix.xzg.ui.account.property.AddBankcardActivity$$Lambda$5",
                "android.widget.CompoundButton:boolean", "arg0:arg1", "", "void"), 0);
    }

    public static CompoundButton.OnCheckedChangeListener create(AddBankcardActivity addBankcardActivity) {
        return new AddBankcardCheckedListener(addBankcardActivity);
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // booleanObject boxes the state because join point arguments are Objects.
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, compoundButton, Conversions.booleanObject(isChecked));
        try {
            this.activity.onAgreeCheckChanged(compoundButton, isChecked);
        } finally {
            CheckBoxOnCheckedChangedAspectj.aspectOf().onCheckedChangedAOP(joinPoint);
        }
    }
}
