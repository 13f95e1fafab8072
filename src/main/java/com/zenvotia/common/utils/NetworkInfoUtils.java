/*
 * Reports whether the device has a connected active network and what kind it is, reading the
 * active NetworkInfo from the application's ConnectivityManager. Both public checks share
 * getActiveNetworkInfo, and each treats a missing service, no active network or a network that is
 * not connected as offline.
 */
package com.zenvotia.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zenvotia.common.base.BaseApplication;

/**
 * 网络状态
 */
public class NetworkInfoUtils {

    /**
     * 网络类型
     */
    public enum NetType {
        NONE("none"),
        WIFI("wifi"),
        MOBILE("mobile"),
        OTHER("other");

        /**
         * Lowercase label of each constant, e.g. WIFI.getName() returns "wifi".
         */
        private final String name;

        NetType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    private static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager manager = (ConnectivityManager) BaseApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager gives the same null result as having no active network.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /**
     * 是否有可用网络
     */
    public static boolean isNetworkConnected() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 当前网络类型，无网络时为NONE
     */
    public static NetType getAPNType() {
        NetworkInfo info = getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetType.NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NetType.WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NetType.MOBILE;
            default:
                return NetType.OTHER;
        }
    }
}
