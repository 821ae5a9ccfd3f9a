/*
 * Backs the property home screen. It loads holdings and fund pictures into the attached HoldView,
 * checks the customer's risk notices to set UserSession.loginChecked, and sends notice
 * acknowledgements and follow-flag updates. loadHold and loadFundPic report to the attached view.
 * loadHomeDialogInfo, postKnow and postAction report to a view passed as an argument. loadHold,
 * loadFundPic, loadHomeDialogInfo and sendRequest return a handle, while postKnow and postAction
 * return null.
 */
package com.talvenix.xzg.ui.account.property.presenter;

import android.content.Context;

import com.talvenix.common.adapter.PageResult;
import com.talvenix.common.http.HttpManager;
import com.talvenix.common.http.callback.HttpCallback;
import com.talvenix.common.http.request.HttpRequestHandle;
import com.talvenix.common.exception.FundException;
import com.talvenix.xzg.HTTPUrl;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.api.FundRequests;
import com.talvenix.xzg.bean.FundPicBean;
import com.talvenix.xzg.bean.HoldBean;
import com.talvenix.xzg.bean.RiskLegalBean;
import com.talvenix.xzg.helper.DeviceHelper;
import com.talvenix.xzg.manager.UserSession;

import java.util.List;

public class HoldPresenterImpl extends PropertyHomeContract.HoldPresenter {

    public HttpRequestHandle loadHold() {
        // Sends both the customer number and the session key. A null bean, a non-success result
        // and a transport error all end in onHoldFailed, and only the transport error carries a
        // Call.
        return FundRequests.queryPendingInvest(UserSession.getMctCustNo(), UserSession.getSessionKey(), new HttpCallback<HoldBean>() {

            @Override
            public void onSuccess(HoldBean bean) {
                if (bean == null) {
                    getView().onHoldFailed(null, new FundException("0",
                            TApplication.getInstance().getString(R.string.unknow_error)));
                    return;
                }
                if (isSuccess())
                    getView().onHoldLoaded(bean);
                else getView().onHoldFailed(null, getException());
            }

            @Override
            public void onError(okhttp3.Call call, Exception e) {
                getView().onHoldFailed(call, e);
            }
        });
    }

    public HttpRequestHandle loadFundPic() {
        // Uses requestFundPictures with only the customer number, unlike FundPicPresenterImpl,
        // which also passes a model.
        return FundRequests.requestFundPictures(UserSession.getMctCustNo(), new HttpCallback<FundPicBean>() {

            @Override
            public void onSuccess(FundPicBean bean) {
                if (bean == null) {
                    getView().onFundPicFailed(null, new FundException("0",
                            TApplication.getInstance().getString(R.string.unknow_error)));
                    return;
                }
                if (isSuccess())
                    getView().onFundPicLoaded(bean);
                else getView().onFundPicFailed(null, getException());
            }

            @Override
            public void onError(okhttp3.Call call, Exception e) {
                getView().onFundPicFailed(call, e);
            }
        });
    }

    /**
     * The view argument is final so the anonymous callback can reach it, and all results go to it
     * rather than to getView().
     */
    public HttpRequestHandle loadHomeDialogInfo(final PropertyHomeContract.HomeDialogView view) {
        return FundRequests.queryCustomerRiskRequest(UserSession.getMctCustNo(), new HttpCallback<RiskLegalBean>() {

            @Override
            public void onSuccess(RiskLegalBean bean) {
                if (bean == null) {
                    view.getHomeDialogInfoFailed(new FundException("0",
                            TApplication.getInstance().getString(R.string.unknow_error)));
                    return;
                }
                if (isSuccess()) {
                    // A null data list skips the loop and leaves needShow false.
                    List<RiskLegalBean.DatalistBean> dataList = bean.getDatalist();
                    boolean needShow = false;
                    int i = 0;
                    // Stops at the first matching item. For example, with notice types 1, 4 and 2,
                    // the scan stops at the second item and sets needShow true. A list with no
                    // type 4 and no invalid risk test leaves needShow false.
                    while (dataList != null && i < dataList.size()) {
                        RiskLegalBean.DatalistBean b = dataList.get(i);
                        // 提示类型为 4 或风险测评已失效时置位
                        if ("4".equals(b.getNoticeType()) || b.isRiskInvalid()) {
                            needShow = true;
                            break;
                        }
                        i++;
                    }
                    // Set before the view callback, so the view already sees the new flag. Every
                    // successful response overwrites it, possibly back to false, while failures
                    // leave it unchanged.
                    UserSession.loginChecked = needShow;
                    view.getHomeDialogInfoSuccess(bean);
                } else {
                    view.getHomeDialogInfoFailed(getException());
                }
            }

            @Override
            public void onError(okhttp3.Call call, Exception e) {
                view.getHomeDialogInfoFailed(e);
            }
        });
    }

    /**
     * 发起 bizcode 为 3045 的请求
     */
    public HttpRequestHandle sendRequest(HttpCallback callback) {
        String bizCode = "3045";
        // Builds a POST whose only parameter is bizcode, sent to SERVICE_URL. The caller's
        // callback receives the result directly, and the handle is returned after execute has been
        // called.
        HttpRequestHandle handle =
                HttpManager.post().addParam("bizcode", bizCode).setUrl(HTTPUrl.SERVICE_URL).build();
        handle.execute(callback);
        return handle;
    }

    public HttpRequestHandle postKnow(Context context, String adviceId, String noticeType, final PropertyHomeContract.PostKnowView view) {
        // Sends the device IP address from the context with the notice id and type. The handle
        // from queryNotice is not kept, so this method returns null.
        FundRequests.queryNotice(DeviceHelper.getIpAddress(context), adviceId, noticeType, new HttpCallback<PageResult>() {

            @Override
            public void onSuccess(PageResult bean) {
                if(isSuccess()){
                    view.postKnowSuccess();
                }else {
                    // postKnowFailed carries no exception, so server failures and transport errors
                    // look alike to the view.
                    view.postKnowFailed();
                }
            }

            @Override
            public void onError(okhttp3.Call call, Exception e) {
                view.postKnowFailed();
            }
        });
        return null;
    }

    public HttpRequestHandle postAction(String tradeAcco, String productId, String followFlag, final PropertyHomeContract.ActionView view){
        // As in postKnow, the handle is not kept and null is returned. Failures pass
        // getException() or the transport exception to onActionFailed.
        FundRequests.updateFollowFlag(tradeAcco, productId, followFlag, new HttpCallback<PageResult>() {

            @Override
            public void onSuccess(PageResult bean) {
                if(isSuccess()){
                    view.onActionSuccess();
                }else {
                    view.onActionFailed(getException());
                }
            }

            @Override
            public void onError(okhttp3.Call call, Exception e) {
                view.onActionFailed(e);
            }
        });
        return null;
    }
}
