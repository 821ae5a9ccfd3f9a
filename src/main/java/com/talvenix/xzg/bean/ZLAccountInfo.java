/*
 * Three string fields give an account's name, owning bank and number. Each has a getter and setter
 * that store and return values unchanged, null until set, with no format checking.
 */
package com.talvenix.xzg.bean;

/**
 * 归集账号
 */
public class ZLAccountInfo {

	private String ZLAccountName;       //归集账户名称
	private String ZLAccountBank;       //归集账户所属银行
	private String ZLAccountNum;       	//归集账户账号

	public String getZLAccountName() {
		return ZLAccountName;
	}

	public void setZLAccountName(String ZLAccountName) {
		this.ZLAccountName = ZLAccountName;
	}

	public String getZLAccountBank() {
		return ZLAccountBank;
	}

	public void setZLAccountBank(String ZLAccountBank) {
		this.ZLAccountBank = ZLAccountBank;
	}

	public String getZLAccountNum() {
		return ZLAccountNum;
	}

	public void setZLAccountNum(String ZLAccountNum) {
		this.ZLAccountNum = ZLAccountNum;
	}
}
