/*
 * Serializable payment result with a type code, order id, order id list, amount and insurance id.
 * TYPE_RECHARGE is 3 here but 2 in PaySrcEntity, so type codes cannot be copied between the two
 * classes unchanged.
 */
package com.fendetor.pay.entity;

import java.io.Serializable;
import java.util.List;

public class VPayResultEntity implements Serializable {

    public static final int TYPE_PAY = 1;
    public static final int TYPE_AUTH = 2;

    public static final int TYPE_RECHARGE = 3;

    public static final int TYPE_UPGRADE_ORDER=3000;


    public int mType;

    public String orderId;

    public List<Long> orderList;//订单id集合

    /**
     * An Integer, so unlike PaySrcEntity's int amount it may be null.
     */
    public Integer amt;

    public String insureId; //保险订单id

}
