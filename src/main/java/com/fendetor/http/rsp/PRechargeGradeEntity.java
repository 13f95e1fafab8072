/*
 * Serializable recharge result with amount, pay type as an Integer, trade number, body, operate
 * type and nested prepay details.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;

public class PRechargeGradeEntity implements Serializable {
    public Integer amt;

    public String openId;
    public Integer payType;
    public String tradeNo;
    public String body;
    public String operateType;

    public PPrePayInfoEntity payInfo;
}
