/*
 * A serializable holder for a work phone and work hours.
 */
package com.fendetor.entity;

import java.io.Serializable;

public class BWorkInfoEntity implements Serializable {
    public String workPhone;
    public String workHour;

    /**
     * Builds a new instance with fixed defaults on each call, so a caller may change the result
     * without affecting others.
     */
    public static final BWorkInfoEntity buildDef() {
        BWorkInfoEntity entity = new BWorkInfoEntity();
        entity.workPhone = "400-000-0000";
        entity.workHour = "9:30-21:30";
        return entity;
    }
}
