/*
 * Contract for a holding amount view: bind its views and fill them from a HoldBean.
 */
package com.talvenix.xzg.ui.account.property.result;

import com.talvenix.xzg.bean.HoldBean;

public interface HoldAmountView {

    void bindViews();

    void bindData(HoldBean holdBean);
}
