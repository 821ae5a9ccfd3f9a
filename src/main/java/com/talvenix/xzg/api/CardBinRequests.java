/*
 * Fetches card BIN data with one bizcode 3053 post that has no auth, and delivers a CardBinBean
 * through the typed callback.
 */
package com.talvenix.xzg.api;

import com.talvenix.common.http.HttpManager;
import com.talvenix.common.http.callback.DefaultCallback;
import com.talvenix.xzg.HTTPUrl;
import com.talvenix.xzg.bean.CardBinBean;

public class CardBinRequests {
    /**
     * 卡bin接口请求
     */
    public static void queryCardBin(DefaultCallback<CardBinBean> callback) {
        HttpManager.post().addParam("bizcode", "3053")
                .setUrl(HTTPUrl.SERVICE_URL)
                .build().execute(callback);
    }
}
