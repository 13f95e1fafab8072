/*
 * Serializable event user with image, name, case type, advance flag, share and help totals,
 * patient id, transfer link, day count, judge status and description.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;

public class PLatestUserEntity implements Serializable {
    public String imgUrl;
    public String userName;
    public String caseType;
    public Integer isAdvanced;
    public Double totalShareAmount;
    public Integer id;
    public Integer totalHelpCount;
    /**
     * Boxed Long, so it is null when unset rather than 0.
     */
    public Long patientUserId;
    public String transferMoneyUrl;
    public Integer dayCount;
    public String judgeStatus;
    public Double moneyDesc;
    public Integer showSequence;
    public String patientUserDescrption;
}
