/*
 * Opens the system screen where the user can change this app's notification settings, started for
 * a result so the caller's onActivityResult receives requestCode.
 */
package com.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * 通知权限
 */
public class NotificationsUtils {

    /**
     * 打开本应用的通知设置页; 8.0以下系统打开应用详情页
     */
    public static void requestNotify(Activity activity, int requestCode) {
        Intent intent = new Intent();
        // API 26 and above have a per-app notification screen selected by a package-name extra;
        // older releases get the app details page addressed by a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
