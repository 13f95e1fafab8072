/*
 * Serializable reason item: key, scope, an all-selected flag, selected strings and a separate
 * selection flag.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;
import java.util.List;

public class PQuiteResonItemEntity implements Serializable {
    public String reason;
    public  Integer key;
    public String scope;

    public boolean isSelectedAll;
    public List<String> isSelectedList;

    public boolean vIsSelected;
}
