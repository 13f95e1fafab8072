/*
 * Serializable task bar with text, button, jump URL, a boxed button code and an optional nested
 * PMineBarWebViewEntity page.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;

public class PMineBarEntity implements Serializable {
    public String content;
    public String title;
    public String buttonText;
    public String jumpUrl;
    public Integer taskBarButtonEnumCode;
    public PMineBarWebViewEntity webPageVo;
}
