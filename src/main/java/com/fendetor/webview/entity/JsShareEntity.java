/*
 * Holds share fields from the page and copies them into a new ShareBean on each buildShareBean
 * call, with link stored as the web URL.
 */
package com.fendetor.webview.entity;

import com.zenvotia.business.share.model.ShareBean;

import java.io.Serializable;

public class JsShareEntity implements Serializable {
    public String title;
    public String link;
    public String desc;
    public String imgUrl;

    public ShareBean buildShareBean(){
        final ShareBean bean = new ShareBean();
        bean.setTitle(title);
        bean.setWebUrl(link);
        bean.setDescription(desc);
        bean.setImgUrl(imgUrl);

        return bean;
    }
}
