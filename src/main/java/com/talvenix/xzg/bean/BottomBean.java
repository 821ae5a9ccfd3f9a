/*
 * Item for a bottom picker, fixed at construction: a name, a subName and an icon given either as a
 * resource id or as an image URL, depending on the constructor used.
 */
package com.talvenix.xzg.bean;

/**
 * 底部选择框的一项：名称、说明和图标（本地资源或网络图片）
 */
public class BottomBean {
    private String name;
    private String subName;
    /**
     * Left at 0 when the URL constructor is used.
     */
    private int resId;
    /**
     * Left null when the resource constructor is used, so it shows which icon source was given.
     */
    private String imgUrl;

    public BottomBean(String name, String subName, int resId) {
        this.name = name;
        this.subName = subName;
        this.resId = resId;
    }

    public BottomBean(String name, String subName, String imgUrl) {
        this.name = name;
        this.subName = subName;
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public String getSubName() {
        return subName;
    }

    public int getResId() {
        return resId;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
