/*
 * Base for wheel text adapters: subclasses report the item count and the text for each index, and
 * the Context is kept for them to use.
 */
package com.common.views.datepicker.adapter;

import android.content.Context;

/**
 * 滚轮文字适配器: 子类给出条目数和每条的文字
 */
public abstract class AbstractWheelTextAdapter {

    protected Context context;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);
}
