/*
 * Serializable summary holding three counts and a bill amount, each as a string.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;

public class PMyInfoSummeryEntity implements Serializable {
    public String memberCount;
    public String couponCount;
    public String rewardCount;
    public String amountBill;
}
