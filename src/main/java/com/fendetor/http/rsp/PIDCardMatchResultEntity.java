/*
 * Serializable result of matching an ID card and name against insurance, with matched insurance id
 * and title.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;

public class PIDCardMatchResultEntity implements Serializable {
    public Integer matchedInsuranceId;
    public String name;
    public Integer hasJoined;
    public String matchedInsuranceTitle;
    /**
     * Boxed Booleans, so each may be null; unboxing a null one in a condition throws
     * NullPointerException.
     */
    public Boolean idcardAndNameMatch;
    public Boolean validIdCard;
    public Boolean matchInsurance;

    public String vIDCard;
}
