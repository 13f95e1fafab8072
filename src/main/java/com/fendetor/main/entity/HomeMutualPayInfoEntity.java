/*
 * Read-only holder for two amounts kept as strings, the monthly maximum and the per-person
 * payment, returned unformatted.
 */
package com.fendetor.main.entity;

import java.io.Serializable;

/**
 * 丢钱互助缴费信息：每月最高缴纳金额和每人缴纳金额
 */
public class HomeMutualPayInfoEntity implements Serializable {

    private String maxAmount;
    private String itemAmount;

    public String getMaxAmount() {
        return maxAmount;
    }

    public String getItemAmount() {
        return itemAmount;
    }
}
