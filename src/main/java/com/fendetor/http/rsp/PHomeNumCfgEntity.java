/*
 * Serializable home totals: a boxed allocation amount, a separate long amount, member and patient
 * counts, and nested notice info.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;

public class PHomeNumCfgEntity implements Serializable {
    public Double totalAllocationAmount;
    public PHomeNoticeInfoEntity noticeInfoVo;
    public long totalAllocationAmountInYuan;
    public long totalMember;
    public long totalAllocationPatient;
}
