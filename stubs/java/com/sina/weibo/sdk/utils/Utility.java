// Stand-in for the Weibo SDK (com.sina.weibo.sdk, not served on Maven Central): helpers.
package com.sina.weibo.sdk.utils;

import java.util.UUID;

public class Utility {
    /**
     * 随机生成唯一标识
     */
    public static String generateGUID() {
        return UUID.randomUUID().toString();
    }
}
