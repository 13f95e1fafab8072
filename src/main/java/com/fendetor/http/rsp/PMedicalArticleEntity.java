/*
 * Serializable article with title, content and logo.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;

public class PMedicalArticleEntity implements Serializable {
    public String title;
    public String content;
    public String logo;
}
