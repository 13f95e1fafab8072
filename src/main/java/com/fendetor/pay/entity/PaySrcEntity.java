/*
 * Public-field record of a payment's order ids, amount and type, with its type codes defined as
 * constants.
 */
package com.fendetor.pay.entity;

import java.util.List;

public class PaySrcEntity {
    public static final int TYPE_PAY = 1;
    public static final int TYPE_RECHARGE = 2;

    public static final int TYPE_UPGRADE_ORDER = 3000;

    public String orderIds;
    public int amt;
    public int type;
    public List<Long> orderList;
}
