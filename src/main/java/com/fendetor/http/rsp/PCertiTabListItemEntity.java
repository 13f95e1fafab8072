/*
 * Serializable list-item record for an order, with a copy constructor that duplicates each field
 * of another instance.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;

public class PCertiTabListItemEntity implements Serializable {
    public String orderId;
    public String name;
    public String insuranceName;
    public String insuranceId;
    public Boolean activeStatus;
    public int orderStatus;

    /**
     * The only constructor, so new instances in code come only from copying an existing one; it
     * copies references field by field, and a null argument throws NullPointerException.
     */
    public PCertiTabListItemEntity(PCertiTabListItemEntity entity) {
        this.orderId = entity.orderId;
        this.name = entity.name;
        this.insuranceName = entity.insuranceName;
        this.insuranceId = entity.insuranceId;
        this.activeStatus = entity.activeStatus;
        this.orderStatus = entity.orderStatus;
    }
}
