/*
 * Request fields for placing an order, with the amount carried both as a BigDecimal and as a
 * String. The boxed platform, payType, originType and diversion can be null when unset, while the
 * int fields default to 0.
 */
package com.fendetor.http.req;

import com.fendetor.pay.entity.PayUserInfoEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ReqPlaceOrderEntity implements Serializable {

    public String insuranceId;
    public Byte platform;
    public Byte payType;
    public String channel;
    public String inviteCode;
    public String thirdType;
    public BigDecimal amt;
    public String amount;
    public List<PayUserInfoEntity> insuredUserList;


    public int userInfoType;

    public Integer originType;


    public int proxyPayType;
    public int insurancePlanRel;

    public String dkChannel;

    public Boolean diversion;
}
