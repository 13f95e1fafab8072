/*
 * Serializable pairing of a pay identifier string with its PPrePayInfoEntity payment details.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;

public class PFreeRechargeDataEntity implements Serializable {
    public String payUid;
    public PPrePayInfoEntity payInfo;
}
