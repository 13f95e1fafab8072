/*
 * Serializable ad with target link, image and whether following it requires login.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;

public class PHomeAdEntity implements Serializable {
    public String url;
    public String image;
    public boolean needLogin;
}
