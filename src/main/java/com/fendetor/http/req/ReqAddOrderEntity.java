/*
 * Request fields for adding an order, with the newly insured users as a list. The boxed Integer
 * and Byte fields can stay null when unset.
 */
package com.fendetor.http.req;

import com.fendetor.pay.entity.PayUserInfoEntity;

import java.io.Serializable;
import java.util.List;

public class ReqAddOrderEntity implements Serializable {

    public String code;
    public Integer insuranceId;
    public Byte payType;
    public String platform;
    public String channel;
    public List<PayUserInfoEntity> newInsuredUserList;


}
