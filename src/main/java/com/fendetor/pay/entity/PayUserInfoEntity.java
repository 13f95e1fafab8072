/*
 * Serializable record of a person offered for selection in payment, with public mutable fields.
 * Equality and hashing use only id, so two entries with the same id match in sets and in list
 * lookups even if other fields differ. An unset id is 0, so all unset entries are equal to one
 * another.
 */
package com.fendetor.pay.entity;

import androidx.annotation.Nullable;

import java.io.Serializable;

public class PayUserInfoEntity implements Serializable {
    public boolean isSelected;
    public String name;
    public Integer insuranceId;
    public String channel;
    public String money;
    public String amount;
    public String idCard;
    public String showTitle;
    public String applierUserRelType;
    public String applierUserRelValue;
    public int id;
    public String pricecode;
    public int selectedMaxSum;
    public int alreadySelectedSum;
    public int userRelType = 0;//关系类型

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass instead of instanceof, so a subclass instance never equals a base instance
        // with the same id.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PayUserInfoEntity info = (PayUserInfoEntity) o;
        return id == info.id;
    }

    @Override
    public int hashCode() {
        // Returns id directly, which keeps it consistent with equals: equal ids give equal hashes.
        return id;
    }
}
