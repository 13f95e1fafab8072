/*
 * One info entry as plain strings: texts, an image URL, sale and unit values, and a button link
 * and label.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;

public class PMyInfoItemEntity implements Serializable {
    public String name;
    public String title;
    public String des;
    public String imageUrl;
    public String sale; //非会员
    public String unit; //非会员
    public String buttonLink;
    public String buttonText;
}
