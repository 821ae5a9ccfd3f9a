/*
 * Maps a business code, deal status, allot status and pay way to the result view that should
 * render that deal. Each branch returns at its first match, and any combination that matches
 * nothing returns null, so callers must handle a missing view.
 */
package com.talvenix.xzg.ui.account.property.result;

import android.view.ViewGroup;

import com.talvenix.xzg.codes.ShortCodeTables;

public class ResultViewFactory {
	public static DealResultView createResultView(String businCode, String dealStatus, String allotStatus,
												  String payWay, ViewGroup holder) {
		// For X22 with payWay "1" the offline branches are tried first; a status matching none of
		// them falls through to the general checks below.
		if ("X22".equals(businCode)) {
			if ("1".equals(payWay)) {
				if ("W".equals(dealStatus)) {
					return new OfflinePaymentHolder(holder);
				} else if (ShortCodeTables.successCodes.contains(dealStatus)) {
					return new OfflinePaySuccessResultView(holder);
				} else if (ShortCodeTables.failedCodes.contains(dealStatus)) {
					return new FailedPayResultView(holder);
				}
			}
			// Cancellation is checked before allotStatus, and allotStatus before the deal-status
			// lists; with allotStatus "Y" and a failed, non-cancelled dealStatus the result is
			// PaySuccessHolder.
			if (ShortCodeTables.cancelledCodes.contains(dealStatus)) {
				return new CancelledHolder(holder);
			} else if ("Y".equals(allotStatus)) {
				return new PaySuccessHolder(holder);
			} else if ("F".equals(allotStatus)) {
				return new PayFailedHolder(holder);
			} else if ("K".equals(allotStatus)) {
				return new WaitBankReturnHolder(holder);
			} else if (ShortCodeTables.failedCodes.contains(dealStatus)) {
				return new PayFailedHolder(holder);
			} else if (ShortCodeTables.successCodes.contains(dealStatus)) {
				return new PaySuccessHolder(holder);
			}
		} else if ("X39".equals(businCode)) {
			// Here only dealStatus is consulted; allotStatus and payWay are ignored.
			if (ShortCodeTables.successCodes.contains(dealStatus)) {
				return new PaySuccessHolder(holder);
			} else if ("K".equals(dealStatus)) {
				return new WaitBankReturnHolder(holder);
			} else if ("F".equals(dealStatus)) {
				return new PayFailedAltHolder(holder);
			} else if (ShortCodeTables.cancelledCodes.contains(dealStatus)) {
				return new CancelledHolder(holder);
			}
		} else {
			// Every other business code uses this branch: cancelled, then success, then "P";
			// anything else reaches the null return.
			if (ShortCodeTables.cancelledCodes.contains(dealStatus)) {
				return new CancelledHolder(holder);
			} else if (ShortCodeTables.successCodes.contains(dealStatus)) {
				return new ExitTimeHolder(holder);
			} else if ("P".equals(dealStatus)) {
				return new ExitWaitHolder(holder);
			}
		}
		return null;
	}
}
