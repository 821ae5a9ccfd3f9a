/*
 * Declares the two sides of the card BIN query. An abstract presenter base binds CardBinRequests
 * as its model and CardBinCallback as its view. The callback reports either the loaded bean or the
 * failure.
 */
package com.talvenix.xzg.service.cardbin;

import com.talvenix.common.mvpbase.presenter.BasePresenter;
import com.talvenix.xzg.api.CardBinRequests;
import com.talvenix.xzg.bean.CardBinBean;

/**
 * 定义获取卡bin相关的契约。
 */
public class CardBinContract {

    /**
     * CardBinPresenter extends this base, and CardBinService implements the callback.
     */
    public static abstract class CardBinBasePresenter
            extends BasePresenter<CardBinRequests, CardBinCallback> {

    }

    /**
     * 卡bin信息加载的回调。
     */
    public interface CardBinCallback {
        /**
         * 卡bin信息加载成功回调
         * @param cardBin 卡bin信息
         */
        void onCardBinLoaded(CardBinBean cardBin);

        /**
         * 卡bin信息加载失败回调
         * @param e 失败原因
         */
        void onCardBinFailed(Exception e);
    }
}
