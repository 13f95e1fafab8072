/*
 * Serializable name and images pair, both held as plain strings.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;

public class PPhotoItemEntity implements Serializable {
    public String name;
    public String images;
}
