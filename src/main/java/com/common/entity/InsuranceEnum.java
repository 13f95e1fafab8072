/*
 * Pairs the same numeric keys used by ChannelEnum (1 to 4, 20, 21) with short lowercase names, and
 * getInsuranceByType finds a constant by key.
 */
package com.common.entity;

public enum InsuranceEnum {
    YOUNG(1, "young"), CHILD(2, "child"), OLD(3, "old"), ACCIDENT(4, "accident"),MILLION(20,"million"),
    SICKFRIEND(21,"bingyou");

    public int key;
    public String val;

    InsuranceEnum(int key, String val) {
        this.key = key;
        this.val = val;
    }

    public String getVal() {
        return val;
    }

    public int getKey() {
        return key;
    }

    /**
     * Returns the first constant whose key equals type. Any key outside the six listed, for
     * example 0, gives null.
     */
    public static final InsuranceEnum getInsuranceByType(int type) {
        for (InsuranceEnum c : InsuranceEnum.values()) {
            if (c.getKey() == type) {
                return c;
            }
        }
        return null;
    }
}
