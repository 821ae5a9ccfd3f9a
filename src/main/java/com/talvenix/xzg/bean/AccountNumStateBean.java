/*
 * Holds the account-status reply used during account opening: an int isReg code and a message, as
 * in the sample where 0 comes with a message that opening is allowed.
 */
package com.talvenix.xzg.bean;

import com.talvenix.common.adapter.PageResult;

/**
 * @description 开户时，账号状态查询
 */
public class AccountNumStateBean extends PageResult {

    /**
     * isReg : 0
     * msg : 可以开户
     */

    private int isReg;
    private String msg;

    public int getIsReg() {
        return isReg;
    }

    public void setIsReg(int isReg) {
        this.isReg = isReg;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
