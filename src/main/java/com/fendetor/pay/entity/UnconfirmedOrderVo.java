/*
 * Read-only holder for the id of one order awaiting confirmation.
 */
package com.fendetor.pay.entity;

import java.io.Serializable;

/**
 * 待确认健康告知的订单
 */
public class UnconfirmedOrderVo implements Serializable {

    private long orderId;

    public long getOrderId() {
        return orderId;
    }
}
