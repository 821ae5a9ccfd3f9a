/*
 * Concrete subclasses must still supply onTextChanged, and can then be registered with
 * TextView.addTextChangedListener like any TextWatcher.
 */
package com.talvenix.xzg.listener;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Description: 空实现beforeTextChanged()和afterTextChanged()，子类只需实现onTextChanged()
 */

public abstract class SimpleTextWatcher implements TextWatcher {
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	
	}
	

	@Override
	public void afterTextChanged(Editable s) {
	
	}
}
