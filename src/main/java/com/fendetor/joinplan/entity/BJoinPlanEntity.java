/*
 * Holds one entry as plain public fields: name and idCard strings, a vType int, a PJoinPlanEntity,
 * a BReChargeEntity and four boolean colour flags.
 */
package com.fendetor.joinplan.entity;

import com.fendetor.http.rsp.PJoinPlanEntity;

import java.io.Serializable;

public class BJoinPlanEntity implements Serializable {

    public String name;
    public String idCard;
    public int vType;
    public PJoinPlanEntity relaEntity;
    public BReChargeEntity chargeEntity;

    public boolean isColorRedName;
    public boolean isColorRedIDcard;
    public boolean isColorRedRela;
    public boolean isColorRecharge;

}
