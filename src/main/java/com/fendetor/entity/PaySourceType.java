/*
 * Lists payment source kinds, each tied to the string key that getKey returns, such as "order_pay"
 * for JOINSUCC. Keys are compared as given, and UPGRADERECHARGE uses a mixed-case key.
 */
package com.fendetor.entity;

public enum PaySourceType {

    JOINSUCC("order_pay"),
    RECHARGE("recharge"),
    UPGRADE("upgrade"),
    ACTIVIATE("activate"),
    ACTIVATEBIGLOVE("activate-biglove"),
    UPGRADERECHARGE("UpgradeRechargeMsg");

    private String key;

    PaySourceType(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

}
