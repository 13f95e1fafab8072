/*
 * Assorted app-wide helpers: a main-process check and a foreground check that both scan
 * ActivityManager's running process list, a hyphen-free random UUID, the channel read from
 * manifest meta-data, and two Activity helpers, one reading window style attributes and one
 * clearing the fixed screen orientation through reflection. Missing data gives a default result
 * rather than an error in most of these.
 */
package com.zenvotia.common.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.os.Process;

import com.zenvotia.common.base.BaseApplication;

import java.lang.reflect.Field;
import java.util.List;
import java.util.UUID;

/**
 * 通用工具
 */
public class Utils {

    /**
     * 渠道号在manifest中的meta-data名
     */
    private static final String CHANNEL_KEY = "CHANNEL";

    /**
     * 请求的真实类型：即传入的运行时类，用作请求标记
     */
    public static Class getRealType(Class clazz) {
        return clazz;
    }

    /**
     * 当前进程是否为主进程(进程名等于包名)，查不到进程名时按主进程处理
     */
    public static boolean isAppMainProcess() {
        Context context = BaseApplication.getInstance();
        String processName = getProcessName(context, Process.myPid());
        // When the process name can't be found, e.g. the running-process list is null, this
        // answers true.
        return processName == null || processName.equals(context.getPackageName());
    }

    private static String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    // Returns the name of the first entry whose pid matches; null when none
                    // matches or the list is unavailable.
                    return info.processName;
                }
            }
        }
        return null;
    }

    /**
     * 应用是否在前台
     */
    public static boolean isRunningForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // Only an entry whose process name equals the package name, i.e. the main process,
                // counts as foreground.
                if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && context.getPackageName().equals(info.processName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 32位无横线的UUID
     */
    public static String getUUID() {
        // A random UUID string has 36 characters including 4 hyphens, so removing them leaves 32
        // hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * manifest中meta-data CHANNEL配置的渠道号，没有时为""
     */
    public static String getChannel() {
        Context context = BaseApplication.getInstance();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object channel = info.metaData.get(CHANNEL_KEY);
                if (channel != null) {
                    // The meta-data value is an Object; a numeric value such as 1001 becomes
                    // "1001" through String.valueOf.
                    return String.valueOf(channel);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 窗口是否透明或浮动(Android 8.0 这类页面不能固定方向)
     */
    public static boolean isTranslucentOrFloating(Activity activity) {
        TypedArray ta = activity.obtainStyledAttributes(new int[]{
                android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating});
        // Indexes 0 and 1 follow the order of the attribute array above; recycle returns the
        // TypedArray after both reads.
        boolean result = ta.getBoolean(0, false) || ta.getBoolean(1, false);
        ta.recycle();
        return result;
    }

    /**
     * 取消页面的固定方向
     */
    public static boolean fixOrientation(Activity activity) {
        try {
            // Reads the Activity's private mActivityInfo field and sets its screenOrientation to
            // unspecified; any failure, such as the field being absent, is printed and returns
            // false.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo info = (ActivityInfo) field.get(activity);
            info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
