/*
 * Base for an order button. parseInfo must receive the order data first; getBtnTxt then gives the
 * label and jump2 opens the target screen.
 */
package com.fendetor.entity.orderjump;

import android.app.Activity;

import com.fendetor.http.rsp.PHomeUInfoEntity;

public abstract class OrderJumplStrategy {

    public abstract String getBtnTxt();
    public abstract void jump2(Activity context, int impType);
    public abstract boolean parseInfo(PHomeUInfoEntity entity);
}
