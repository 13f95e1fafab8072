/*
 * Pairs a pay source type with an order type in two public mutable fields.
 */
package com.fendetor.pay.entity;

import com.fendetor.entity.OrderType;
import com.fendetor.entity.PaySourceType;

/**
 * @Desc 支付的Entity
 */
public class OrderPayEntity {
    public PaySourceType paySourceType;
    public OrderType orderType;
}
