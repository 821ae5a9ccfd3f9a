/*
 * Holds a root view and, once bindViews runs, the invest-number and time text views found inside
 * it, for subclasses implementing HoldAmountView.
 */
package com.talvenix.xzg.ui.account.property.result;

import android.view.View;
import android.widget.TextView;

import com.talvenix.xzg.R;

public abstract class DetailViewHolder implements HoldAmountView {

	protected View root;
	protected TextView investNumText;
	protected TextView timeText;

	protected DetailViewHolder(View root) {
		this.root = root;
	}

	@Override
	public void bindViews() {
		investNumText = (TextView) root.findViewById(R.id.tv_invest_num);
		timeText = (TextView) root.findViewById(R.id.tv_time);
	}
}
