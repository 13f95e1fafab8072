/*
 * Response to order creation: pre-pay info, amount, trade number, order ids and optional VIP card
 * details, all in public fields set directly.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;
import java.util.List;

public class PAddOrderEntity implements Serializable {

    public String body;
    public PPrePayInfoEntity payInfo;

    public Integer amt;
    public String tradeNo;

    public String openId;

    public List<Long> orderIds;

    public String payType;

    public VipCardInfo vipCardInfo;

    public static class VipCardInfo {
        public String code;
        public String content;
        public String url;
    }

}
