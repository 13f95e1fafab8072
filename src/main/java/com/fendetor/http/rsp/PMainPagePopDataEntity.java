/*
 * Serializable popup data with link, title and description.
 */
package com.fendetor.http.rsp;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class PMainPagePopDataEntity implements Serializable {
    public String link;
    public String title;
    public String desc;

    @NonNull
    @Override
    public String toString() {
        // Null fields print as the text null, so the result is never null, which keeps the
        // @NonNull contract.
        return "title:" + title + " desc:" + desc + " link:" + link;
    }
}
