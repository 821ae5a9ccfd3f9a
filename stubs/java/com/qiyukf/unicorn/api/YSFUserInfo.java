// Stand-in for the Qiyu customer-service SDK's user info (an id and a JSON array of fields).
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String data;
}
