/*
 * Builds a user-agent fragment by serialising a fixed client description to JSON with the pay
 * library's helper and wrapping it between a fixed prefix and a trailing "-#".
 */
package com.util;

import com.zenvotia.paylib.entity.PayUserAgentAll;
import com.zenvotia.paylib.utils.JsonUtil;

public class UserInfoUtil {
    public static String getUserAgent(){
        PayUserAgentAll userAgent = new PayUserAgentAll();
        userAgent.type = "native";
        userAgent.platform = "android";
        userAgent.appName = "acme-mutual";
        userAgent.version = "1.0.1";

        return " acme-"+ JsonUtil.Gson2String(userAgent)+"-#";
    }
}
