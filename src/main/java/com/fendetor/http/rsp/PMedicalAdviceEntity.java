/*
 * Serializable advice text with title, tips, content and button text.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;

public class PMedicalAdviceEntity implements Serializable {
    public String title;
    public String tips;
    public String content;
    public String btnTxt;
}
