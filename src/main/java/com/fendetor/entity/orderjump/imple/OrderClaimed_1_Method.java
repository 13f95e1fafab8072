/*
 * Adds nothing to OrderClaimedMethod; label and target are inherited as they are.
 */
package com.fendetor.entity.orderjump.imple;

public class OrderClaimed_1_Method extends OrderClaimedMethod {
}
