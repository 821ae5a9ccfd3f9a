/*
 * Creates AIP plans through AipRequests in two variants and maps each outcome onto CreateAipView.
 * createAip calls modifyAipPlan with a contract number and reports through the plain callbacks.
 * createAipQuick calls createAipPlan and reports through the Quick callbacks. Both route a failed
 * response with result code 100022 to onDuplicateAip.
 */
package com.talvenix.xzg.ui.account.property.presenter;

import com.talvenix.common.http.callback.HttpCallback;
import com.talvenix.xzg.api.AipRequests;
import com.talvenix.xzg.bean.CreateAIPBean;

public class CreateAipPresenterImpl extends AipContract.CreateAipPresenter {

    /**
     * Sends contractNo alongside the plan fields through AipRequests.modifyAipPlan. This is the
     * only creation path that carries a contract number.
     */
    public void createAip(String mipDay, String serviceId, String amount, String period, String contractNo,
                          final String tradeAccount, final String password) {
        AipRequests.modifyAipPlan(mipDay, serviceId, amount, period, contractNo, tradeAccount, password, new HttpCallback<CreateAIPBean>() {

            @Override
            public void onSuccess(CreateAIPBean bean) {
                if(isSuccess()) {
                    getView().onCreateAipSuccess(bean);
                }
                else {
                    // The code is checked only after isSuccess() is false. For example, a failed
                    // response with code 100022 goes to onDuplicateAip, while any other code goes
                    // to onCreateAipFailed with getException().
                    if("100022".equals(getResultCode())){
                        getView().onDuplicateAip();
                    }else {
                        getView().onCreateAipFailed(getException());
                    }
                }
            }

            @Override
            public void onError(okhttp3.Call call, Exception e) {
                // Transport errors bypass the duplicate check and go straight to
                // onCreateAipFailed.
                getView().onCreateAipFailed(e);
            }
        });
    }

    /**
     * Same flow as createAip but without a contract number, reported through the Quick callbacks. A
     * duplicate still goes to the shared onDuplicateAip.
     */
    public void createAipQuick(String mipDay, String serviceId, String amount, String period,
                          final String tradeAccount, String password) {
        AipRequests.createAipPlan(mipDay, serviceId, amount, period, tradeAccount, password, new HttpCallback<CreateAIPBean>() {

            @Override
            public void onSuccess(CreateAIPBean bean) {
                if(isSuccess()) {
                    getView().onCreateAipSuccessQuick(bean);
                }
                else {
                    // Same duplicate check as createAip, so the view cannot tell from
                    // onDuplicateAip which variant produced it.
                    if("100022".equals(getResultCode())){
                        getView().onDuplicateAip();
                    }else {
                        getView().onCreateAipQuickFailed(getException());
                    }
                }
            }

            @Override
            public void onError(okhttp3.Call call, Exception e) {
                getView().onCreateAipQuickFailed(e);

            }
        });
    }

}
