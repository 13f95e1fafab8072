/*
 * Serializable recommendation with link, boxed code, icon text, text and a nullable needLogin
 * flag.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;

public class PHomeInsurRecEntity implements Serializable {
    public String url;
    public Integer code;
    public String iconText;
    public String text;
    public Boolean needLogin;
}
