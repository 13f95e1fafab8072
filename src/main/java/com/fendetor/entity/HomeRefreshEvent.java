/*
 * An EventBus message asking the home page to refresh, tagged with a type such as payment success.
 */
package com.fendetor.entity;

import org.greenrobot.eventbus.EventBus;

public class HomeRefreshEvent {
    public static final int TYPE_PAY_SUCC = 1;

    public int mType;

    /**
     * Builds a new event on each call and posts it on the default bus.
     */
    public static void post(int type) {
        HomeRefreshEvent event = new HomeRefreshEvent();
        event.mType = type;
        EventBus.getDefault().post(event);
    }
}
