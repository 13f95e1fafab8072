/*
 * Carries the share content (page URL, title, description, image URL, case id and the isZone flag)
 * from callers into the share presenters, which read it through the getters. Setters return the
 * same instance so a caller can chain them.
 */
package com.zenvotia.business.share.model;

import com.zenvotia.business.common.BusinessConstant;

/**
 * 分享实体
 * 用于ShareActivity和其他调用方之间的分享数据传递
 * */
public class ShareBean {
    private String caseID;
    private String webUrl;
    private String title;
    private String description;
    /**
     * Starts as the default share image, so a bean whose image is never set still has an image
     * URL. Calling setImgUrl with null replaces it.
     */
    private String imgUrl = BusinessConstant.SHARE_DEFAULT_IMG;
    /**
     * Public flag with no setter. When true, QQ adds cflag 1 and WeChat picks the moments type
     * instead of a chat.
     */
    public boolean isZone;

    public ShareBean setWebUrl(String webUrl) {
        this.webUrl = webUrl;
        return this;
    }

    public ShareBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareBean setDescription(String description) {
        this.description = description;
        return this;
    }

    public ShareBean setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    public ShareBean setCaseID(String caseID) {
        this.caseID = caseID;
        return this;
    }

    /** 调取shareSucceed()接口所需的案件id */
    public String getCaseID() {
        return caseID;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
