/*
 * Posts an empty ToMainEvent on EventBus's default bus for any subscribers.
 */
package com.zenvotia.business.event;

import org.greenrobot.eventbus.EventBus;

public class ToMainEvent {
    public static void post(){
        ToMainEvent event = new ToMainEvent();
        EventBus.getDefault().post(event);
    }
}
