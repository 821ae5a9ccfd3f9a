/*
 * Adds a file URL and an update-time string to what PageResult holds.
 */
package com.talvenix.xzg.bean;

import com.talvenix.common.adapter.PageResult;

/**
 * 卡bin文件的下载地址和更新时间
 */
public class CardBinBean extends PageResult {
    private String fileUrl;
    /**
     * Kept as the text received; nothing here parses it.
     */
    private String updateDt;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getUpdateDt() {
        return updateDt;
    }

    public void setUpdateDt(String updateDt) {
        this.updateDt = updateDt;
    }
}
