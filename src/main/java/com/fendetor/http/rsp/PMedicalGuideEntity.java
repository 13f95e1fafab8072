/*
 * Serializable guide entry with a title and content.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;

public class PMedicalGuideEntity implements Serializable {
    public String title;
    public String content;
}
