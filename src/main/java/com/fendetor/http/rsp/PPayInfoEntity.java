/*
 * Serializable payment parameters held as strings, with a converter into the pay info bean of
 * PayInfoEntity.
 */
package com.fendetor.http.rsp;

import com.zenvotia.business.weixin.model.PayInfoEntity;

import java.io.Serializable;

public class PPayInfoEntity implements Serializable {
    public String appId;
    public String partnerId;
    public String nonceStr;
    public String prepayId;
    public String packageValue;
    public String timeStamp;
    public String sign;

   /**
    * Builds a new PayInfoBean and copies all seven fields into it through its setters, so null
    * fields are passed on as null.
    */
   public PayInfoEntity.PayInfoBean getPayInfoBean(){
       PayInfoEntity.PayInfoBean payInfoBean=new PayInfoEntity.PayInfoBean();
       payInfoBean.setSign(sign);
       payInfoBean.setAppId(appId);
       payInfoBean.setNonceStr(nonceStr);
       payInfoBean.setTimeStamp(timeStamp);
       payInfoBean.setPackageValue(packageValue);
       payInfoBean.setPrepayId(prepayId);
       payInfoBean.setPartnerId(partnerId);

       return payInfoBean;
   }

    /**
     * Delegates to Object.toString, so it prints the class name and hash code, not field values.
     */
    @Override
    public String toString() {
        return super.toString();
    }
}
