/*
 * Serializable order row holding id, amount and relation type, plus insurance name, user name and
 * ID card string.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;

public class PEntranceV2ItemEntity implements Serializable {
    public Long id;
    public Double amount;
    public String relType;

    public String insuranceName;
    public String userName;
    public String idCard;
}
