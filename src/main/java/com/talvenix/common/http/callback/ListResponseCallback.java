/*
 * Turns a JSON reply into a list result: convert stores the top-level ZLAccountBank, ZLAccountName
 * and ZLAccountNum strings in fields, then returns the datalist value, typed by getType when that
 * gives a type.
 */
package com.talvenix.common.http.callback;

import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Type;

/**
 * 把应答的 datalist 解析为 T (一个 List); 线下支付账户另取自应答顶层
 */
public abstract class ListResponseCallback<T> extends DefaultCallback<T> {

    /**
     * Set on each convert call and overwritten by the next one; null before the first reply or
     * when the key is absent from the reply.
     */
    private String accountBank;
    private String accountName;
    private String accountNum;

    @Override
    @SuppressWarnings("unchecked")
    protected T convert(JSONObject object) {
        accountBank = object.getString("ZLAccountBank");
        accountName = object.getString("ZLAccountName");
        accountNum = object.getString("ZLAccountNum");
        Type type = getType();
        // With a null type the raw JSONArray is returned through an unchecked cast to T.
        return type == null ? (T) object.getJSONArray("datalist") : (T) object.getObject("datalist", type);
    }

    public String getAccountBank() {
        return accountBank;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountNum() {
        return accountNum;
    }
}
