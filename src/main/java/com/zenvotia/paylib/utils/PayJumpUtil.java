/*
 * Shortcuts that post a PayEvent with the success, failure or cancel code; the query-failure code
 * has no shortcut here.
 */
package com.zenvotia.paylib.utils;

import com.zenvotia.paylib.entity.PayEvent;

public class PayJumpUtil {
    /***
     * 发送支付成功事件
     */
    public static void jumpToSucc() {
        PayEvent.post(PayEvent.TYPE_SUCC);
    }

    /***
     * 发送支付失败事件
     */
    public static void jumpToFail() {
        PayEvent.post(PayEvent.TYPE_FAIL);
    }

    public static void jumpToCannel() {
        PayEvent.post(PayEvent.TYPE_CANCEL);
    }

}
