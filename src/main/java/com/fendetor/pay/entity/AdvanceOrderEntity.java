/*
 * Serializable holder for a pair of long ids; both stay 0 until set.
 */
package com.fendetor.pay.entity;

import java.io.Serializable;

/**
 * 用于储存 orderId 和 advanceOrderId 的实体
 */
public class AdvanceOrderEntity implements Serializable {

    private long advanceOrderId;
    private long orderId;

    public long getAdvanceOrderId() {
        return advanceOrderId;
    }

    public void setAdvanceOrderId(long advanceOrderId) {
        this.advanceOrderId = advanceOrderId;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }
}
