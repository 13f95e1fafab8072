/*
 * Serializable order placement result: an Integer amount, id strings, pay type, trade number, body
 * text and nested PPrePayInfoEntity prepay details.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;

public class PPlaceOrderEntity implements Serializable {
    public Integer amt;

    public String balanceIds;
    public String openId;
    public String orderIds;
    public String payType;
    public String tradeNo;

    public String body;

    public PPrePayInfoEntity payInfo;
}
