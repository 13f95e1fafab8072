/*
 * Serializable response combining vip card info with PFreeRechargeDataEntity payment data.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;

public class PFreeRechargeEntity implements Serializable {
    public PFreeRechargeVipCardEntity vipCardInfo;
    public PFreeRechargeDataEntity data;
}
