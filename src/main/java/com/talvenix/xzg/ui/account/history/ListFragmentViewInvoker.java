/*
 * AspectJ around-advice closure that calls the fragment's own onCreateView. run expects the
 * closure state to hold the fragment, inflater, parent, saved state and join point in that order,
 * and it passes the first four on.
 */
package com.talvenix.xzg.ui.account.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that forwards to the fragment's original view creation
public class ListFragmentViewInvoker extends AroundClosure {

    public ListFragmentViewInvoker(Object[] objects) {
        super(objects);
    }


    @Override
    public Object run(Object[] objects) {
        // The values come from this.state, not from run's argument, so the constructor's array
        // must keep this positional order.
        Object[] args = this.state;
        HistoryTradeListFragment list = (HistoryTradeListFragment) args[0];
        LayoutInflater inflater = (LayoutInflater) args[1];
        ViewGroup parent = (ViewGroup) args[2];
        Bundle savedInstanceState = (Bundle) args[3];
        JoinPoint proceedingJoinPoint = (JoinPoint) args[4];

        return list.onCreateView(inflater, parent, savedInstanceState);
    }
}
