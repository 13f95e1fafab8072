/*
 * Reads this app's own version name and code from PackageManager and checks whether another
 * package is installed. The version getters share getPackageInfo and fall back to "" or 0 when the
 * lookup fails.
 */
package com.zenvotia.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.zenvotia.common.base.BaseApplication;

/**
 * 应用包信息
 */
public class PackageInfoUtils {

    private static PackageInfo getPackageInfo() {
        Context context = BaseApplication.getInstance();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Returning null here is what makes the public getters fall back to their defaults.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 版本名，如 1.2.0；取不到时为""
     */
    public static String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * 版本号，取不到时为0
     */
    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 手机上是否安装了该包名的应用
     */
    public static boolean isAppExist(String packageName) {
        try {
            // Presence is decided only by whether the lookup throws NameNotFoundException; the
            // returned info itself is discarded.
            BaseApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
