/*
 * Serializable order summary: member, order and day counts as strings, a list of PMyInfoCardEntity
 * cards and one PMineBarEntity.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;
import java.util.List;

public class PMyInfoOrderEntity implements Serializable {
    public String memberCount;
    public String orderCount;
    public String joinDays;
    public List<PMyInfoCardEntity> cardVoList;
    public PMineBarEntity taskBarVo;
}
