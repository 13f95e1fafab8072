/*
 * Two environments, production and gray release, each with a display label.
 */
package com.fendetor.entity;

public enum EnvirEnum {
    PRODUCT("正式环境"),
    GRAY("灰度环境");

    private String desc;

    EnvirEnum(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return this.desc;
    }
}
