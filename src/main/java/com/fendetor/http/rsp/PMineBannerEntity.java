/*
 * Serializable banner with titles, an amount kept as a string, button text and link.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;

public class PMineBannerEntity implements Serializable {
    public String title;
    public String amount;
    public String nameTitle;
    public String subTitle;
    public String buttonText;
    public String link;
}
