/*
 * Serializable aggregate that bundles a PCertiInfoEntity, a button, a PCertifiCardEntity and a
 * PCertifiAdvaceBarEntity with balance, advance status and a rule code.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;

public class PCertifiDetailEntity implements Serializable {
    public PCertiInfoEntity certificateVo;
    /**
     * Boxed Integer, so it stays null when never set, and unboxing it then throws
     * NullPointerException.
     */
    public Integer balance;
    public PCertiBtnEntity button;
    public PCertifiCardEntity certificateCard;
    public Integer advanceStatus;
    public PCertifiAdvaceBarEntity advanceBar;

    public String balanceStatusDesc;

    public Integer healthConditionRuleCode;
}
