/*
 * Singleton raw Comparator that orders CardBean objects by bin number through
 * CardBinManager.compareByBinNumber; any other element type throws ClassCastException.
 */
package com.talvenix.xzg.web.card;

import com.talvenix.xzg.bean.CardBean;

import java.util.Comparator;

final class BinNumberComparator implements Comparator {
	
	private static BinNumberComparator instance = new BinNumberComparator();
	
	private BinNumberComparator() {
		
	}
	
	public static Comparator getInstance() {
		return instance;
	}
	
	@Override
	public int compare(Object lhs, Object rhs) {
		return CardBinManager.compareByBinNumber((CardBean) lhs, (CardBean) rhs);
	}
}
