/*
 * A presenter on the FundRequests base whose load method has an empty body.
 */
package com.talvenix.xzg.ui.gc.presenter;

public class DetailPresenter extends BaseContract.BaseModelPresenter {

    public void load() {
    }
}
