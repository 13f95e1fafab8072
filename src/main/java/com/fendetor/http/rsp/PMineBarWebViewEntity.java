/*
 * Serializable web page description with title, URL and page name.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;

public class PMineBarWebViewEntity implements Serializable {
    public String title;
    public String url;
    public String pageName;
}
