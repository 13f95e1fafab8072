/*
 * Reads device identity values: the ANDROID_ID secure setting through the application's content
 * resolver, and brand, model and SDK level from Build constants.
 */
package com.zenvotia.common.utils;

import android.os.Build;
import android.provider.Settings;

import com.zenvotia.common.base.BaseApplication;

/**
 * 设备信息
 */
public class DeviceUtils {

    /**
     * 设备唯一标识 ANDROID_ID
     */
    public static String getAndroidId() {
        // ANDROID_ID can differ per signing key and changes after a factory reset on newer Android
        // versions.
        return Settings.Secure.getString(BaseApplication.getInstance().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * 手机品牌：华为
     */
    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * 手机型号：nova5
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * 系统API版本：26
     */
    public static int getOSVersion() {
        return Build.VERSION.SDK_INT;
    }
}
