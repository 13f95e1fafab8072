/*
 * Serializable message page: count, anchor id, nullable nextPage flag and the list of
 * PMsgItemEntity items.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;
import java.util.List;

public class PMsgEntity implements Serializable {
    public int count;
    public long anchorId;
    public Boolean nextPage;

    public List<PMsgItemEntity> list;
}
