/*
 * Holds claim-certificate details. Every numeric and date field is boxed, so any of them can be
 * null. Dates come as Long values alongside separate description strings.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;

/**
 * 理赔证明相关信息
 */
public class PCertiInfoEntity implements Serializable {

    // 保单号
    public String orderId;

    // 保单状态
    public Integer insuranceStatus;
    // 保险名称
    public String insuranceName;
    // 保险类型
    public Integer insuranceType;


    public String relationTypeDesc;
    public String relationType;
    public String userName;
    // 证件号
    public String idCardNo;


    /**
     * Holds the numeric date, while activeDateDesc carries its display text; each is set on its
     * own.
     */
    public Long activeDate;
    public String activeDateDesc;
    // 参保天数
    public Integer joinDays;
    // 等待期描述
    public String waitTimeDesc;

    // 确认状态
    public Integer confirmStatus;
    // 受益人
    public String beneficiaryName;
    // 受益人关系
    public String beneficiaryRelation;
    public String certificateNo;
    /**
     * Set independently of activeDate and joinDays; nothing here derives one from another.
     */
    public Long joinDate;

    public DiseaseItemEntity diseaseItem;

     public String highAmountDesc;
}
