/*
 * Distinguishes a list refresh, type 0, from loading more, type 1.
 */
package com.fendetor.entity;

public enum PageType {
    REFRESH(0),
    LOADMORE(1);

    private int type;

    PageType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
