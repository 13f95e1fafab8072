/*
 * Serializable title and URL pair; PPubMemberEntity.parseInfo builds lists of it from
 * relativeInfo.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;

public class PPubMemRelaItemEntity implements Serializable {
    public String title;
    public String url;
}
