/*
 * Serializable prepay details: a service order id, a signature and an order type.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;

public class PPrePayInfoEntity implements Serializable {
    public String payServiceOrderId;
    public String signature;
    public int unifiedOrderType;//1=微信,2=支付宝
}
