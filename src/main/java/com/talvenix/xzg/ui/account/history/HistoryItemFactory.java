/*
 * Chooses and builds the detail holder for one history record. bind reads the bean and the parent
 * group from a HistoryItemSource, normalises the status code, and then picks a holder by record
 * kind and normalised code. Each holder does all its binding in its constructor, so the object
 * created by new is not kept. A null bean, or a record kind other than X22, X24, 224 or X39,
 * builds nothing. The two static fields are shared by all callers and overwritten by each call.
 */
package com.talvenix.xzg.ui.account.history;

import android.view.ViewGroup;

import com.talvenix.xzg.bean.HistoryTradeInfo;
import com.talvenix.xzg.codes.ShortCodeTables;

public class HistoryItemFactory {

    /**
     * These are overwritten on every bind call and cleared again before it returns.
     */
    private static HistoryTradeInfo.DatalistBean currentBean;
    private static ViewGroup currentGroup;

    /**
     * For vote kind X39, successCodes is tested before F and before cancelledCodes, so a code
     * found in more than one table takes the first match.
     */
    public static void bind(HistoryItemSource source) {
        currentBean = source.getItemBean();
        currentGroup = source.getParentGroup();
        if (currentBean != null) {
            String shortCode = currentBean.getApplyst();
            String type = currentBean.getApkind();
            // "I" is shown as cancelled, the failure codes collapse to "F"
            if ("I".equals(shortCode)) {
                shortCode = "C";
            }
            if (ShortCodeTables.historyFailedCodes.contains(shortCode)) {
                shortCode = "F";
            }
            if ("X22".equals(type)) {
                if ("C".equals(shortCode)) {
                    // 认购撤单
                    new CancelledHistoryHolder(currentGroup, currentBean);
                } else if ("F".equals(shortCode)) {
                    // 认购失败
                    new FailedJoinInHolder(currentGroup, currentBean);
                } else if ("S".equals(shortCode)) {
                    // 认购成功
                    new JoinInSuccessHolder(currentGroup, currentBean);
                } else if ("P".equals(shortCode)) {
                    //认购部分成功
                    new PartialJoinInHolder(currentGroup, currentBean);
                } else {
                    //认购失败
                    new FailedJoinInHolder(currentGroup, currentBean);
                }
            } else if ("X24".equals(type) || "224".equals(type)) {
                if ("C".equals(shortCode)) {
                    //退出撤单
                    new CanceledTradeHolder(currentGroup, currentBean);
                } else if ("F".equals(shortCode)) {
                    //退出失败
                    new FailedTradeHolder(currentGroup, currentBean);
                } else if ("S".equals(shortCode) || "P".equals(shortCode)) {
                    //退出成功
                    new ExitHistoryHolder(currentGroup, currentBean);
                } else {
                    //退出失败
                    new FailedTradeHolder(currentGroup, currentBean);
                }
            } else if ("X39".equals(type)) {
                //投票申请
                if (ShortCodeTables.successCodes.contains(shortCode)) {
                    // 申请成功
                    new VoteSuccessHolder(currentGroup, currentBean);
                } else if ("F".equals(shortCode)) {
                    // 申请失败
                    new VoteFailedHolder(currentGroup, currentBean);
                } else if (ShortCodeTables.cancelledCodes.contains(shortCode)) {
                    // 撤单
                    new VoteCancelledHolder(currentGroup, currentBean);
                } else {
                    //申请失败
                    new VoteFailedHolder(currentGroup, currentBean);
                }
            }


        }
        // The fields are cleared on every path, including a null bean, so no bean or view group
        // stays referenced from static state between calls.
        currentBean = null;
        currentGroup = null;
    }

}
