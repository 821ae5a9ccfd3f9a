/*
 * Plain holder for a card file: its path, its version text and its list of CardBean entries.
 * Nothing here reads the file, and all three fields are null until set.
 */
package com.talvenix.xzg.bean;

import java.util.List;

/**
 * 卡bin文件：首行为版本号，其余每行一条卡bin
 */
public class CardFile {
    private String filePath;
    private String version;
    /**
     * Stored as given, not copied.
     */
    private List<CardBean> cardBeans;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public List<CardBean> getCardBeans() {
        return cardBeans;
    }

    public void setCardBeans(List<CardBean> cardBeans) {
        this.cardBeans = cardBeans;
    }
}
