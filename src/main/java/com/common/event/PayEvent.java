package com.common.event;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付通知
 */
public class PayEvent {

    //成功
    public static final int CODE_OK = 0;
    //用户取消支付
    public static final int CODE_CANCLE = -2;

    /**
     * 错误码
     */
    public int errCode;
    public String errMsg;


    /**
     * 发广播
     *
     * @param code    错误码
     * @param errMsg  错误信息
     */
    public static void post(int code, String errMsg) {
        PayEvent payEvent = new PayEvent();
        payEvent.errCode = code;
        payEvent.errMsg = errMsg;
        // Only subscribers registered on the default EventBus receive this event.
        EventBus.getDefault().post(payEvent);
    }
}
