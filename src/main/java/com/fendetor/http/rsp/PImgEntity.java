/*
 * Serializable wrapper holding a single picture string.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;

public class PImgEntity implements Serializable {
    public String picture;
}
