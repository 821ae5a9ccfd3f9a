/*
 * Runs the card BIN query and routes its outcome to the attached view. A reply that passes
 * isSuccess goes to onCardBinLoaded. A failing reply goes to onCardBinFailed with getException,
 * and a transport error goes there with its own exception. attach must be called first, since
 * every branch calls getView.
 */
package com.talvenix.xzg.service.cardbin;

import com.talvenix.common.http.callback.HttpCallback;
import com.talvenix.xzg.api.CardBinRequests;
import com.talvenix.xzg.bean.CardBinBean;

import okhttp3.Call;

/**
 * {@link CardBinContract}的Presenter，负责处理加载卡bin信息。
 */
public class CardBinPresenter extends CardBinContract.CardBinBasePresenter {

    /**
     * 查询卡bin文件更新信息
     */
    public void loadCardBin() {
        CardBinRequests.queryCardBin(new HttpCallback<CardBinBean>() {
            @Override
            public void onSuccess(CardBinBean bean) {
                // An HTTP reply can still be a failure, so isSuccess decides between the two view
                // callbacks.
                if (isSuccess()) {
                    getView().onCardBinLoaded(bean);
                } else {
                    getView().onCardBinFailed(getException());
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                getView().onCardBinFailed(e);
            }
        });
    }
}
