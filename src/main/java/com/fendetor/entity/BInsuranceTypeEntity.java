/*
 * A serializable insurance type option with an id, a title and a selection flag.
 */
package com.fendetor.entity;

import java.io.Serializable;

public class BInsuranceTypeEntity implements Serializable {
    public String insuranceId;
    public String title;
    public boolean isSelected;
}
