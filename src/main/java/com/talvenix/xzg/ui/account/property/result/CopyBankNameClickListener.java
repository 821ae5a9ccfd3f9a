/*
 * Click listener that copies the bank name from an OperateResultBean through
 * OfflinePaymentHolder.copyBankName and then reports the click to the ViewOnClickListenerAspectj
 * analytics aspect. A static join-point description is made once at class load, and a new join
 * point holding this listener and the clicked view is built for every click.
 */
package com.talvenix.xzg.ui.account.property.result;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;
import com.talvenix.xzg.bean.OperateResultBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class CopyBankNameClickListener implements View.OnClickListener {

	/**
	 * Assigned in the static initializer, so it is ready before any instance handles a click.
	 */
	private static JoinPoint.StaticPart clickJoinPoint = null;
	private final OperateResultBean bean;

	static {
		initJoinPoints();
	}

	private CopyBankNameClickListener(OperateResultBean bean) {
		this.bean = bean;
	}

	/**
	 * Creates the shared static description of an onClick(View) method execution used by each
	 * click's join point.
	 */
	private static void initJoinPoints() {
		Factory factory = new Factory("<Unknown>", CopyBankNameClickListener.class);
		clickJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.talvenix.xzg.ui.account.property.helper.OfflinePayConfirmHelper$$Lambda$1",
				"android.view.View", "arg0", "", "void"), 0);
	}

	@Override
	public void onClick(View view) {
		JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
		// The finally block sends the analytics report even if copying the bank name fails.
		try {
			OfflinePaymentHolder.copyBankName(bean, view);
		} finally {
			// Reports the click to the analytics aspect
			ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
		}
	}

	/**
	 * The only entry point for building a listener, since the constructor is private.
	 */
	public static View.OnClickListener create(OperateResultBean bean) {
		return new CopyBankNameClickListener(bean);
	}
}
