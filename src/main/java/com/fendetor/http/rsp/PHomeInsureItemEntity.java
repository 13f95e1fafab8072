/*
 * Serializable insurance card with id, texts, links, age range, join status and login flag.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;

public class PHomeInsureItemEntity implements Serializable {
    public long id;
    public String buttonText;
    public String title;
    public String url;
    public String thumb;
    public String description;

    public String ageRange;
    public String joinStatus;
    public String advanceText;
    public boolean needLogin;

    /**
     * Primitive booleans, so both read false until some code sets them on an item.
     */
    public boolean vIsFirst;
    public boolean vIsLastItem;
}
