package com.talvenix.xzg.api;

import com.talvenix.common.http.HttpManager;
import com.talvenix.common.http.callback.DefaultCallback;
import com.talvenix.common.mvpbase.model.Model;

/**
 * @Description 直接请求类
 */
public class DirectRequests implements Model{
    //公共请求类
    public void sendRequest(String url, DefaultCallback callback) {
        // A plain GET through load() rather than build(). The URL is used as given, with no
        // bizcode or auth added.
        HttpManager.get()
                .setUrl(url)
                .load().execute(callback);

    }
}
