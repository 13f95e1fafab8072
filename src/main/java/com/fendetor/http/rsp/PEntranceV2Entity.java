/*
 * Serializable page of PEntranceV2ItemEntity orders, with a flag string and a boxed count that may
 * be null.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;
import java.util.List;

public class PEntranceV2Entity implements Serializable {
    public List<PEntranceV2ItemEntity> orderList;

    public String flag;
    public Integer count;
}
