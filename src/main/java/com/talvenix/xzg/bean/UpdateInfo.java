/*
 * Carries a version String, a versionCode also kept as a String, a download url and content text.
 * The only typed field is the boolean checkVersionType, which is false when unset.
 */
package com.talvenix.xzg.bean;

import com.talvenix.common.adapter.PageResult;

/**
 * 版本检查结果；checkVersionType 为 true 时强制升级
 */
public class UpdateInfo extends PageResult {
    private String version;
    /**
     * A String, so comparing codes needs parsing first. Compared as text, "10" sorts before "9".
     */
    private String versionCode;
    private String url;
    private String content;
    private boolean checkVersionType;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isCheckVersionType() {
        return checkVersionType;
    }

    public void setCheckVersionType(boolean checkVersionType) {
        this.checkVersionType = checkVersionType;
    }
}
