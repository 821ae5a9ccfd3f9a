/*
 * Result screen for a successful offline payment, built on the three-step timeline with the
 * buy_time_line labels. It forces the pay-way text to offline, chooses a description from the
 * bean's summary or pay message, and swaps in the success icon.
 */
package com.talvenix.xzg.ui.account.property.result;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.bean.OperateResultBean;

public class OfflinePaySuccessResultView extends TimelineResultView {

	public OfflinePaySuccessResultView(ViewGroup viewGroup) {
		super(viewGroup, TApplication.getStringRes(R.string.buy_time_line1), TApplication.getStringRes(R.string.buy_time_line2),
				TApplication.getStringRes(R.string.buy_time_line3));
		// Overwrites the fixed title that TimelineResultView's constructor assigns.
		title = TApplication.getStringRes(R.string.offline_pay_success);
	}

	@Override
	public void applyStyle() {
		super.applyStyle();
		ivResultIcon.setImageResource(R.mipmap.page_ico_ok);
	}

	@Override
	public void bindData(OperateResultBean bean) {
		super.bindData(bean);
		// Replaces the label chosen in AbstractResultView.bindData, so offline is shown whatever
		// pay-way code the bean carries.
		payWayText.setText(TApplication.getStringRes(R.string.offline_pay));
		boolean isSummaryEmpty = TextUtils.isEmpty(bean.getSummary());
		boolean isPayMsgEmpty = TextUtils.isEmpty(bean.getPaymsg());
		// The summary wins when present, then the pay message, then the server_wait_confirm
		// string; with summary empty and paymsg set, paymsg is shown.
		String advice = isSummaryEmpty && isPayMsgEmpty
				? TApplication.getStringRes(R.string.server_wait_confirm) :
				isSummaryEmpty ? bean.getPaymsg() : bean.getSummary();
		tvResultDesc.setText(advice);
	}
}
