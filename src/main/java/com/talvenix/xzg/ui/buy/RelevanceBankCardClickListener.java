/*
 * Forwards a view click to RelevanceBankCardActivity.onBackButtonClicked and then reports it to
 * the analytics click aspect. onClickStaticPart is filled once in the static initializer, before
 * any instance can exist. Each click wraps that description together with this listener and the
 * clicked view.
 */
package com.talvenix.xzg.ui.buy;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class RelevanceBankCardClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart onClickStaticPart = null;
  private final RelevanceBankCardActivity activity;

  static {
    initStaticPart();
  }

  private RelevanceBankCardClickListener(RelevanceBankCardActivity activity) {
    this.activity = activity;
  }

  // Describes the onClick execution join point reported to the analytics aspect.
  private static void initStaticPart() {
    Factory factory = new Factory("<Unknown>", RelevanceBankCardClickListener.class);
    onClickStaticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.talvenix.xzg.ui.buy.RelevanceBankCardActivity$$Lambda$1", "android.view.View",
        "arg0", "", "void"), 0);
  }

  @Override
  public void onClick(View view) {
    JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
    // The aspect call sits in finally, so the click is reported even when the activity handler
    // throws, and the exception still propagates.
    try {
      activity.onBackButtonClicked(view);
    } finally {
      ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
    }
  }

  public static View.OnClickListener create(RelevanceBankCardActivity activity) {
    return new RelevanceBankCardClickListener(activity);
  }
}
