/*
 * Another unchanged OrderClaimedMethod subtype with the same invite label and page.
 */
package com.fendetor.entity.orderjump.imple;

public class OrderClaimed_2_Method extends OrderClaimedMethod {
}
