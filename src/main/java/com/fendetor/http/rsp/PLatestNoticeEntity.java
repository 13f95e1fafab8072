/*
 * Serializable notice event with insurance id, display order, summary, member and amount strings,
 * detail, notice number and its own list of PLatestUserEntity users.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;
import java.util.List;

public class PLatestNoticeEntity implements Serializable {
    public Integer insuranceId;
    public Integer showSequence;
    public String summary;
    public String member;
    public String memberCount;
    public String shareAmount;
    public String detail;
    public String noticeNo;
    public String insuranceName;
    public List<PLatestUserEntity> eventUserInfoList;
    /**
     * Boxed, so null when unset.
     */
    public Boolean needCompleteInfo;
}
