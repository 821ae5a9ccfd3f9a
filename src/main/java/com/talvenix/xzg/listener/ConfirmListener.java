/*
 * Callback pair reporting which of two answers was chosen: positive or negative.
 */
package com.talvenix.xzg.listener;

public interface ConfirmListener {
	void onPositive();
	void onNegative();
}
