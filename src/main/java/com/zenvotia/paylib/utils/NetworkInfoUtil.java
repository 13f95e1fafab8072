/*
 * Reports whether the active network is available, using ConnectivityManager, and returns false
 * when the service or the active network info is missing.
 */
package com.zenvotia.paylib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 *
 * 网络类型工具类
 *
 */

public class NetworkInfoUtil {

    /**
     * 网络是否连接
     *
     * @param context context
     * @return 网络状态
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager mConnectivityManager =(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        //申请数据连接活动信息
        NetworkInfo mNetworkInfo;
        if (mConnectivityManager != null) {
            //获取活动状态
            mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            // With no active network, this info is null, so the method falls through to false.
            if (mNetworkInfo != null) {
                // 是否处于可用状态
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

}
