/*
 * Sends a view click to RelevancePeopleInfoActivity.onBackClick and then reports it to the
 * analytics click aspect as a method-execution join point. The join point description is set up
 * once when the class loads, and each click creates a join point from it with this listener and
 * the view.
 */
package com.talvenix.xzg.ui.buy;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class RelevancePeopleInfoClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart onClickStaticPart = null;
  private final RelevancePeopleInfoActivity activity;

  static {
    initStaticPart();
  }

  private RelevancePeopleInfoClickListener(RelevancePeopleInfoActivity activity) {
    this.activity = activity;
  }

  // Describes the onClick execution join point reported to the analytics aspect.
  private static void initStaticPart() {
    Factory factory = new Factory("<Unknown>", RelevancePeopleInfoClickListener.class);
    onClickStaticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.talvenix.xzg.ui.buy.RelevancePeopleInfoActivity$$Lambda$2", "android.view.View",
        "arg0", "", "void"), 0);
  }

  @Override
  public void onClick(View view) {
    JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
    // The handler runs inside try, so the finally block reports the click whether or not
    // onBackClick throws. Any exception is not swallowed.
    try {
      activity.onBackClick(view);
    } finally {
      ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
    }
  }

  public static View.OnClickListener create(RelevancePeopleInfoActivity activity) {
    return new RelevancePeopleInfoClickListener(activity);
  }
}
