/*
 * Serializable menu entry with title, content, logo and URL.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;

public class PMineMoreItemEntity implements Serializable {
    public String content;
    public String logo;
    public String title;
    public String url;
}
