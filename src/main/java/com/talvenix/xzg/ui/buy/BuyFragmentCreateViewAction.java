package com.talvenix.xzg.ui.buy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Advice action -- call to the fragment's onCreateView
 */
public class BuyFragmentCreateViewAction extends AroundClosure {

	public BuyFragmentCreateViewAction(Object[] states) {
		super(states);
	}

	/**
	 * state must hold, in order, the fragment, inflater, container and saved bundle.
	 * args is ignored, and a different order throws ClassCastException.
	 */
	@Override
	public Object run(Object[] args) {
		return ((BuyFragment) this.state[0]).onCreateView((LayoutInflater) this.state[1], (ViewGroup) this.state[2],
				(Bundle) this.state[3]);
	}

}
