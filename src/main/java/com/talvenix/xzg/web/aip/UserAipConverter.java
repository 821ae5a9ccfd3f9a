/*
 * Converts between a UserAIPBean.DatalistBean and an AIPResultBean in both directions. toAipResult
 * maps the same fields as CreateAipConverter plus serviceType, turning "1" flags into true;
 * applyToDatalist writes the values back onto an existing DatalistBean.
 */
package com.talvenix.xzg.web.aip;

import com.talvenix.xzg.bean.AIPResultBean;
import com.talvenix.xzg.bean.UserAIPBean;

public class UserAipConverter {
	public AIPResultBean toAipResult(UserAIPBean.DatalistBean bean) {
		AIPResultBean resultBean = new AIPResultBean();
		resultBean.setDate(bean.getMipDay());
		resultBean.setMoney(bean.getMipAmt());
		resultBean.setName(bean.getServiceName());
		resultBean.setPayType("快捷支付");
		resultBean.setPeriod(bean.getMipCycle());
		resultBean.setState(bean.getContractSt());
		resultBean.setVoteNum(bean.getContractNo());
		resultBean.setAIPPayList(bean.getMipRecords());
		resultBean.setTradeNum(bean.getTradeAcco());
		resultBean.setBankInfo(bean.getDisplayBankNm());
		resultBean.setServiceType(bean.getServiceType());
		resultBean.setCanPause("1".equals(bean.getCanPause()));
		resultBean.setCanRestart("1".equals(bean.getCanRestart()));
		resultBean.setCanStop("1".equals(bean.getCanStop()));
		resultBean.setCanChange("1".equals(bean.getCanModify()));
		resultBean.setServiceId(bean.getServiceId());
		resultBean.setMaxBidAmt(bean.getMaxBidAmt());
		resultBean.setMinBidAmt(bean.getMinBidAmt());
		return resultBean;
	}
	
	/**
	 * Service type and pay type are not copied back, and a flag that was read from null comes back
	 * as "0", so a round trip can change the source flag strings.
	 */
	public void applyToDatalist(UserAIPBean.DatalistBean dBean, AIPResultBean bean) {
		dBean.setMipDay(bean.getDate());
		dBean.setMipAmt(bean.getMoney());
		dBean.setMipCycle(bean.getPeriod());
		dBean.setContractSt(bean.getState());
		dBean.setTradeAcco(bean.getTradeNum());
		dBean.setMipRecords(bean.getAIPPayList());

		// Flags use the encoding toAipResult decodes: only "1" means true, so false is written as
		// "0".
		dBean.setCanPause(bean.isCanPause() ? "1" : "0");
		dBean.setCanRestart(bean.isCanRestart() ? "1" : "0");
		dBean.setCanStop(bean.isCanStop() ? "1" : "0");
		dBean.setCanModify(bean.isCanChange() ? "1" : "0");

		dBean.setMaxBidAmt(bean.getMaxBidAmt());
		dBean.setMinBidAmt(bean.getMinBidAmt());
		dBean.setServiceName(bean.getName());
		
		dBean.setServiceId(bean.getServiceId());
		dBean.setDisplayBankNm(bean.getBankInfo());
		dBean.setContractNo(bean.getVoteNum());
	}
}
