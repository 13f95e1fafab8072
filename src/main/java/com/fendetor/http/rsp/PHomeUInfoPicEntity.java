/*
 * Serializable picture card with link, mini app URL and a boxed jumpType.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;

public class PHomeUInfoPicEntity implements Serializable {
    public String picture;
    public String jumpUrl;
    public String miniAppUrl;
    public Integer jumpType;
}
