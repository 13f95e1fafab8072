/*
 * Plain mutable holder for one banner's text, image, target, id and type codes.
 */
package com.fendetor.entity;

public class PHomeBannerEntity {

    public String adText;
    public String imgUrl;
    public String targetUrl;
    public long id;
    public int pushMsgType;
    public int subBizType;
    public Object extra;
}
