/*
 * Carries an integer src; post() sends a new instance with src 0 on the default EventBus.
 */
package com.fendetor.certifi.entity;

import org.greenrobot.eventbus.EventBus;

public class OrderListRefreshEvent {
    public int src ;

    public static  void post(){
        OrderListRefreshEvent orderListRefreshEvent = new OrderListRefreshEvent() ;
        orderListRefreshEvent.src = 0 ;
        EventBus.getDefault().post(orderListRefreshEvent);
    }

}
