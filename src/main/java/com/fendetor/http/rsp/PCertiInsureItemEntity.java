/*
 * Serializable holder of an insurance name with its status description and tips text.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;

public class PCertiInsureItemEntity implements Serializable {
    public String insuranceName;
    public String statusDesc;
    public String tips;
}
