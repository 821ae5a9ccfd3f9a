/*
 * Converts a purchase result into the shared OperateResultBean used to show operation results. The
 * constructor receives the result's amount, status, dates and payment fields, plus a null, the
 * fixed code "X22" and false. Setters then copy the ID, reminder, offline date and account fields.
 */
package com.talvenix.xzg.adapter;

import com.talvenix.xzg.bean.BuyResult;
import com.talvenix.xzg.bean.OperateResultBean;
import com.talvenix.xzg.manager.UserSession;

/**
 * 购买结果的转换适配类
 */

public class BuyResultMapper {
    public OperateResultBean toOperateResult(BuyResult result){
        OperateResultBean resultBean = new OperateResultBean(String.valueOf(result.getSubamt()),
                result.getApplyst(), null, "X22", result.getServeName(),
                result.getCardInfo(), result.getApdt(), result.getAckdt(), result.getProfitdt(), result.getPayType(),
                false, result.getPayst(), result.getPaymsg(), result.getHandletype());
        resultBean.setId(result.getAppno());
        // The first-buy flag is read from the logged-in session's user info when mapping runs, not
        // from the purchase result.
        resultBean.setFirstBuy(UserSession.getUserInfo().isFirstBuy());
        resultBean.setReminder(result.getReminder());
        resultBean.setOfflineTransDt(result.getOfflineTransDt());
        resultBean.setZLAccountBank(result.getZLAccountBank());
        resultBean.setZLAccountName(result.getZLAccountName());
        resultBean.setZLAccountNum(result.getZLAccountNum());
        return resultBean;
    }
}
