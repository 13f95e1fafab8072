/*
 * Serializable refund info: two Boolean advance-order flags and a list of PQuiteResonItemEntity
 * reasons.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;
import java.util.List;

public class PRefundEntity implements Serializable {
    public Boolean advanceCanRefund;
    public Boolean hasAdvanceOrder;
    public List<PQuiteResonItemEntity> reasons;
}
