/*
 * Write-only request holder for an order id and a confirmation status; the setters are its only
 * accessors.
 */
package com.fendetor.pay.entity;

import java.io.Serializable;

/**
 * 提交的订单确认状态，序列化为 JSON 发送
 */
public class OrderConfirmReEntity implements Serializable {

    private long orderId;
    private int confirmStatus;

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setConfirmStatus(int confirmStatus) {
        this.confirmStatus = confirmStatus;
    }
}
