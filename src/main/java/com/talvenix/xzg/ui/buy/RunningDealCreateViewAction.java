/*
 * Around-advice closure that calls the static RunningDealFragment.createViewAndBind with the
 * fragment, inflater, container, saved bundle and join point held in its state array.
 */
package com.talvenix.xzg.ui.buy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Advice action -- call to createViewAndBind
 */
public class RunningDealCreateViewAction extends AroundClosure {

	public RunningDealCreateViewAction(Object[] states) {
		super(states);
	}

	/**
	 * args is ignored. state must hold those five values in that order, or a cast throws
	 * ClassCastException.
	 */
	@Override
	public Object run(Object[] args) {
		return RunningDealFragment
				.createViewAndBind(
						(RunningDealFragment) this.state[0], (LayoutInflater) this.state[1], (ViewGroup) this.state[2],
						(Bundle) this.state[3], (JoinPoint) this.state[4]);
	}

}
