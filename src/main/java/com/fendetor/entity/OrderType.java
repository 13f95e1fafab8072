/*
 * Maps each order kind to an int type, a lookup key and a display text, and resolves a key string
 * back to its kind.
 */
package com.fendetor.entity;

public enum OrderType {

    RECHARGE(1, "recharge", "余额不足请充值"),
    UPGRADE(2, "upgrade", "150万抗癌互助金"),
    OTHER(3, "other", "邀请好友赢5元奖励");

    private int type;
    private String key;
    private String desc;

    OrderType(int type, String key, String desc) {
        this.type = type;
        this.key = key;
        this.desc = desc;
    }

    public int getType() {
        return type;
    }

    public String getKey() {
        return key;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Matching is exact and case-sensitive, and anything unmatched falls back to OTHER: "recharge"
     * gives RECHARGE, while "Recharge" or "other" give OTHER. flag must be non-null because equals
     * is called on it.
     */
    public static OrderType getOrderTypeByFlag(String flag) {
        OrderType orderType = OTHER;
        if (flag.equals(RECHARGE.getKey())) {
            orderType = RECHARGE;
        } else if (flag.equals(UPGRADE.getKey())) {
            orderType = UPGRADE;
        }
        return orderType;
    }

}
