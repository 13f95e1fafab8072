/*
 * Read-only holder for the total allocated amount, a whole number of yuan in a long.
 */
package com.fendetor.main.entity;

import java.io.Serializable;

/**
 * 已划拨互助金总额（元）
 */
public class JoinRealCaseEntity implements Serializable {

    private long totalAllocationAmountInYuan;

    public long getTotalAllocationAmountInYuan() {
        return totalAllocationAmountInYuan;
    }
}
