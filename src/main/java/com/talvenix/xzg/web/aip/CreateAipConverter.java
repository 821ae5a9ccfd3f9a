/*
 * Copies the contract nested in a CreateAIPBean into a new AIPResultBean, field by field. The pay
 * type is always the fixed string 快捷支付, and each can-flag is true only when the source string is
 * exactly "1", so null, "0" or any other value gives false. A bean whose getMipcontract() returns
 * null fails with NullPointerException on the first copy.
 */
package com.talvenix.xzg.web.aip;

import com.talvenix.xzg.bean.AIPResultBean;
import com.talvenix.xzg.bean.CreateAIPBean;

public class CreateAipConverter {
	public AIPResultBean convert(CreateAIPBean bean) {
		AIPResultBean resultBean = new AIPResultBean();
		CreateAIPBean.MipcontractBean mipcontractBean = bean.getMipcontract();
		resultBean.setDate(mipcontractBean.getMipDay());
		resultBean.setMoney(mipcontractBean.getMipAmt());
		resultBean.setName(mipcontractBean.getServiceName());
		resultBean.setPayType("快捷支付");
		resultBean.setPeriod(mipcontractBean.getMipCycle());
		resultBean.setState(mipcontractBean.getContractSt());
		resultBean.setVoteNum(mipcontractBean.getContractNo());
		resultBean.setAIPPayList(mipcontractBean.getMipRecords());
		resultBean.setTradeNum(mipcontractBean.getTradeAcco());
		resultBean.setBankInfo(mipcontractBean.getDisplayBankNm());
		resultBean.setCanPause("1".equals(mipcontractBean.getCanPause()));
		resultBean.setCanRestart("1".equals(mipcontractBean.getCanRestart()));
		resultBean.setCanStop("1".equals(mipcontractBean.getCanStop()));
		resultBean.setCanChange("1".equals(mipcontractBean.getCanModify()));
		resultBean.setServiceId(mipcontractBean.getServiceId());
		resultBean.setMaxBidAmt(mipcontractBean.getMaxBidAmt());
		resultBean.setMinBidAmt(mipcontractBean.getMinBidAmt());
		return resultBean;
	}
}
