/*
 * Reads app and device details. The version name and code come from the PackageManager for the
 * app's own package, through the MApp instance, and a channel string comes from the application
 * metadata. The OS release, brand and model come from Build, and getChannel joins the brand and a
 * version name into one tag.
 */
package com.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.zenvotia.common.utils.PackageInfoUtils;
import com.fendetor.MApp;

public class DeviceUtil {

    /**
     * This is get the app version name
     * */
    public static String getVersionName(){

        PackageManager pm = MApp.getInstance().getPackageManager();
        ApplicationInfo appInfo = MApp.getInstance().getApplicationInfo();

        try{
            PackageInfo packageInfo = pm.getPackageInfo(appInfo.packageName, 0);
            return packageInfo.versionName;

        }catch (PackageManager.NameNotFoundException e){
        }
        // Reached only when the package lookup throws NameNotFoundException, which is swallowed
        // above.
        return "Unknow";
    }
    /**
     * 获取app版本号 versionCode
     */
    public static int getVersionCode(){
        // Stays 0 when the lookup fails, so callers get 0 rather than an exception.
        int versionCode = 0;
        PackageManager pm = MApp.getInstance().getPackageManager();
        try{
            PackageInfo packageInfo = pm.getPackageInfo(MApp.getInstance().getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        }catch (PackageManager.NameNotFoundException e){
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取渠道名称
     */
    public static String getChannelName() {
        // Stays null when the package manager, application info or metadata is missing, or when
        // the metadata holds no string under the key.
        String channelName = null;
        try {
            PackageManager packageManager = MApp.getInstance().getPackageManager();
            if (packageManager != null) {
                //1.注意获取metadata信息时要使用getApplicationInfo()方法
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(MApp.getInstance().getPackageName(), PackageManager.GET_META_DATA);
                //2.然后通过applicationInfo.metaData就可以得到渠道名称
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        channelName = applicationInfo.metaData.getString("");
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channelName;
    }

    /**
     * 获取os版本号： 8.0.0
     */
    public static String getOSVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**获取手机brand :华为*/
    public static String getOSBRand(){
        return Build.BRAND;
    }

    /**获取手机model ：nova5*/
    public static String getOSModel(){
        return Build.MODEL;
    }

    public static String getChannel(){
        String channel = "app";
        // Uses the version name from PackageInfoUtils, not getVersionName above; the result has
        // the form app_anroid_<brand>_<version>.
        channel += "_anroid_"+getOSBRand()+"_"+PackageInfoUtils.getVersionName();
        return channel;
    }
}
