/*
 * Pairs numeric type keys with channel string identifiers, and getChannelByType looks a constant
 * up by its key.
 */
package com.common.entity;

public enum ChannelEnum {
    YOUNG(1, "hz_app_pz_zq"), CHILD(2, "hz_app_pz_se"), OLD(3, "hz_app_pz_zl"), ACCIDENT(4, "hz_app_pz_yw"),MILLION(20,"hz_app_pz_bw"),
    SICKFRIEND(21,"hz_app_pz_by");

    public int key;
    public String val;

    ChannelEnum(int key, String val) {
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
     * This is a linear search over the six constants. Keys are not contiguous (1 to 4, then 20 and
     * 21), so a type such as 5 returns null rather than failing.
     */
    public static final ChannelEnum getChannelByType(int type) {
        for (ChannelEnum c : ChannelEnum.values()) {
            if (c.getKey() == type) {
                return c;
            }
        }
        return null;
    }
}
