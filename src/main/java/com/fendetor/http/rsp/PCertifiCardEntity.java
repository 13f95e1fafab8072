/*
 * Serializable card with type, seal text, title and certificate number, plus a list of
 * PCertiInsureItemEntity status rows.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;
import java.util.List;

public class PCertifiCardEntity implements Serializable {
    public Integer cardType;
    public String sealDesc;
    public String title;
    public String certificateNo;
    public List<PCertiInsureItemEntity> insuranceStatusList;
}
