/*
 * Serializable home button: picture, title, jump URL, mini app URL, boxed jumpType, login flag,
 * and click and exposure strings.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;

public class PHomeBtnBarEntity implements Serializable {
    public String picture;
    public String title;
    public String jumpUrl;
    public boolean login;
    public Integer jumpType;
    public String miniAppUrl;
    public String click;
    public String exposure;
}
