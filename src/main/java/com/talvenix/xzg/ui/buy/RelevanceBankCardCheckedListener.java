/*
 * When a CompoundButton's checked state changes, this asks RelevanceBankCardActivity to update its
 * next button and then reports the change to an analytics aspect as a method-execution join point.
 * The join point description is built once in the static initializer, so it is ready before any
 * instance exists. Each callback then builds a join point that carries this listener, the button
 * and the boxed checked flag.
 */
package com.talvenix.xzg.ui.buy;

import android.widget.CompoundButton;

import com.sensorsdata.analytics.android.sdk.aop.CheckBoxOnCheckedChangedAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

final class RelevanceBankCardCheckedListener implements CompoundButton.OnCheckedChangeListener {
  private static JoinPoint.StaticPart onCheckedChangedStaticPart = null;
  private final RelevanceBankCardActivity activity;

  static {
    initStaticPart();
  }

  private RelevanceBankCardCheckedListener(RelevanceBankCardActivity activity) {
    this.activity = activity;
  }

  // Describes the onCheckedChanged execution join point reported to the analytics aspect.
  private static void initStaticPart() {
    Factory factory = new Factory("<Unknown>", RelevanceBankCardCheckedListener.class);
    onCheckedChangedStaticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onCheckedChanged", "com.talvenix.xzg.ui.buy.RelevanceBankCardActivity$$Lambda$2",
        "android.widget.CompoundButton:boolean", "arg0:arg1", "", "void"), 0);
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    // The join point is built before the activity call so that the finally block always has it to
    // report. isChecked is boxed because join point arguments are objects.
    JoinPoint joinPoint = Factory.makeJP(onCheckedChangedStaticPart, this, this, button, Conversions.booleanObject(isChecked));
    // The finally block reports the change to the analytics aspect even when updateNextButtonState
    // throws, then the exception propagates.
    try {
      activity.updateNextButtonState();
    } finally {
      CheckBoxOnCheckedChangedAspectj.aspectOf().onCheckedChangedAOP(joinPoint);
    }
  }

  public static CompoundButton.OnCheckedChangeListener create(RelevanceBankCardActivity activity) {
    return new RelevanceBankCardCheckedListener(activity);
  }
}
