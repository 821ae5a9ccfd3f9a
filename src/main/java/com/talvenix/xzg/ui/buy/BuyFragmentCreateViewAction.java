package com.talvenix.xzg.ui.buy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Advice action -- call to createViewAndBind
 */
public class BuyFragmentCreateViewAction extends AroundClosure {

	public BuyFragmentCreateViewAction(Object[] states) {
		super(states);
	}

	/**
	 * state must hold, in order, the fragment, inflater, container, saved bundle and join point.
	 * args is ignored, and a different order throws ClassCastException.
	 */
	@Override
	public Object run(Object[] args) {
		return BuyFragment
				.createViewAndBind(
						(BuyFragment) this.state[0], (LayoutInflater) this.state[1], (ViewGroup) this.state[2],
						(Bundle) this.state[3], (JoinPoint) this.state[4]);
	}

}
