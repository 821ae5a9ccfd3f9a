package com.talvenix.xzg.ui.account.property.result;

import com.talvenix.xzg.bean.OperateResultBean;

/**
 * Contract for a deal result view: style it, fill it from an OperateResultBean, and report its
 * title.
 */
public interface DealResultView {

    void applyStyle();

    void bindData(OperateResultBean resultBean);

    String getTitle();

}
