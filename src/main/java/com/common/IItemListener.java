/*
 * Item click callback; src is SRC_CANCLE or SRC_OK.
 */
package com.common;

public interface IItemListener {
    static final int SRC_CANCLE = 1;
    static final int SRC_OK = 2;

    void onItemClick(Object data, int src);
}
