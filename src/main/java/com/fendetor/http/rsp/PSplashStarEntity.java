/*
 * Serializable image and jump URL pair, both held as strings.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;

public class PSplashStarEntity implements Serializable {
    public String img;
    public String jumpUrl;
}
