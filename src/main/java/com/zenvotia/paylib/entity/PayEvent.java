/*
 * Payment result event carried on the default EventBus: post builds an instance with one of the
 * TYPE_ codes and posts it to subscribers.
 */
package com.zenvotia.paylib.entity;

import org.greenrobot.eventbus.EventBus;

public class PayEvent {
    private int type;//1成功 2失败 3取消 4查单失败
    public static final int TYPE_SUCC = 1;
    public static final int TYPE_FAIL = 2;
    public static final int TYPE_CANCEL = 3;
    public static final int TYPE_QUERY_FAIL = 4;//查单失败

    public static final String PAY_TYPE = "pay_type";
    public static final String RES_TYPE = "res_type";
    public static final int PAY_ALI = 1;
    public static final int PAY_WX = 2;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 发出对应的事件
     */
    public static void post(int type) {
        PayEvent event = new PayEvent();
        event.setType(type);
        // Each subscriber receives the event on the thread chosen by its EventBus ThreadMode.
        EventBus.getDefault().post(event);
    }
}
