/*
 * Serializable image card for photo lists, carrying titles, several picture fields, jump targets,
 * tracking strings and a style code.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;

public class PImgCardItemEntity implements Serializable {

    public static final int STYLE_ALLPIC = 1;
    public static final int STYLE_EDIT = 2;

    public String cardTitle;
    public String name;
    public String title;
    public String contentPicture;
    public String logoPicture;
    public String images;

    public String click;
    public Integer jumpType;
    public String jumpUrl;
    public String miniAppUrl;
    public String exposure;

    public String button;

    /**
     * Boxed Integer, so it may be null; comparing it with the int STYLE_ constants unboxes it and
     * throws NullPointerException when null.
     */
    public Integer style;
    public String bigImages;
    public String thumbImages;
    public String picture;
    public String content;
    public Boolean login;

    public int vPos;
}
