/*
 * Serializable title and URL pair for a PDF entry.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;

public class PPDFEntity implements Serializable {
    public String title;
    public String url;

    /**
     * Prints as title:<title> url:<url>, and null fields print as null.
     */
    @Override
    public String toString() {
        return "title:"+title+" url:"+url;
    }
}
