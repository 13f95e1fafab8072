// Stand-in for the Alipay SDK (not served on Maven Central): the Alipay app is absent, so payV2
// answers unpaid (resultStatus 6001, user cancelled) unless a test has called setNextPaid(true),
// which makes only the next payV2 answer paid (9000).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile boolean nextPaid;

    public PayTask(Activity activity) {
    }

    /**
     * 测试用：下一次 payV2 是否答已支付（只作用一次）
     */
    public static void setNextPaid(boolean paid) {
        nextPaid = paid;
    }

    /**
     * 支付，返回 resultStatus / result / memo
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (nextPaid) {
            nextPaid = false;
            result.put("resultStatus", "9000");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
        }
        result.put("result", "");
        return result;
    }
}
