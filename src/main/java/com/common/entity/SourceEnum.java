/*
 * Defines a single-constant enum that carries the string value "detail", exposed through getVal.
 */
package com.common.entity;

public enum SourceEnum {
    DETAIL("detail");

    private String val;

    SourceEnum(String val) {
        this.val = val;
    }

    public String getVal() {
        return val;
    }
}
