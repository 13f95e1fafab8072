/*
 * Key and value pair with a selection flag; unlike its neighbours it does not implement
 * Serializable.
 */
package com.fendetor.http.rsp;

public class PJoinPlanEntity {
    public boolean isSelected;

    public String key;
    public String value;
}
