package com.talvenix.xzg.adapter;

import com.talvenix.common.util.StringUtils;
import com.talvenix.xzg.bean.ExitBean;
import com.talvenix.xzg.bean.OperateResultBean;

/**
 * 赎回明细结果的转换适配类
 */

public class ExitResultMapper {
    /**
     * Uses the shorter OperateResultBean constructor. The amount goes through StringUtils.formatMoney,
     * unlike the buy and trace mappers, which use String.valueOf.
     */
    public OperateResultBean toOperateResult(ExitBean bean) {
        return new OperateResultBean(StringUtils.formatMoney(bean.getExitMoney()),
                bean.getApplyst(), bean.getApkind(), bean.getProductnm(),
                bean.getPayname(),
                bean.getWorkdate(), bean.getAckdt(), bean.getTransferdt(), bean.getPaytype());
    }
}
