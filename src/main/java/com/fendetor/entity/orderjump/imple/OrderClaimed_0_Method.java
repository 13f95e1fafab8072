/*
 * Inherits every OrderClaimedMethod behaviour unchanged: invite label and invite friend page.
 */
package com.fendetor.entity.orderjump.imple;

public class OrderClaimed_0_Method extends OrderClaimedMethod {
}
