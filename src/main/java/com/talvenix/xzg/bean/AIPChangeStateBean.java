/*
 * Holds the response to a regular-investment plan apply, modify, stop or resume request. All four
 * responses share the same four string fields, and paging data comes from PageResult.
 */
package com.talvenix.xzg.bean;

import com.talvenix.common.adapter.PageResult;

public class AIPChangeStateBean extends PageResult {
    /**
     * Each field holds the same meaning for all four response types, so one bean can parse any of
     * them.
     */
    private String contractno;// 申请应答:合同序号,修改应答:合同序号,终止应答:合同序号,恢复应答:合同序号,
    private String mipst;// 申请应答:定投状态,修改应答:定投状态,终止应答:定投状态,恢复应答:定投状态,
    private String nextmipdate;// 申请应答:下一定投时间,修改应答:下一定投时间,终止应答:下一定投时间,恢复应答:下一定投时间,
    private String tserialno;// 申请应答:TA流水号,修改应答:TA流水号,终止应答:TA流水号,恢复应答:TA流水号,

    public String getContractno() {
        return contractno;
    }

    public void setContractno(String contractno) {
        this.contractno = contractno;
    }

    public String getMipst() {
        return mipst;
    }

    public void setMipst(String mipst) {
        this.mipst = mipst;
    }

    public String getNextmipdate() {
        return nextmipdate;
    }

    public void setNextmipdate(String nextmipdate) {
        this.nextmipdate = nextmipdate;
    }

    public String getTserialno() {
        return tserialno;
    }

    public void setTserialno(String tserialno) {
        this.tserialno = tserialno;
    }
}
