/*
 * Builds the fixed set of form fields that every request starts from. An overload merges the
 * caller's own fields on top of them.
 */
package com.fendetor.api;

import com.zenvotia.common.utils.DeviceUtils;
import com.zenvotia.common.utils.PackageInfoUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 这里是封装基本必须的参数
 */
public class ReqParamUtil {
    /**
     * Returns a new map on every call, so callers may add keys without affecting other requests.
     */
    public static final HashMap<String,String> buildBaseMap(){
        HashMap<String,String> queryParamsMap = new HashMap<>();
        queryParamsMap.put("projectId", "57");
        queryParamsMap.put("selfTag",DeviceUtils.getAndroidId());//tag  设备唯一标识
        queryParamsMap.put("platform","3");
        // Sends the numeric version code as text, while appVersion carries the version name.
        queryParamsMap.put("version", PackageInfoUtils.getVersionCode()+"");
        String appName = PackageInfoUtils.getVersionName();
        queryParamsMap.put("appVersion", appName);//appversion 版本号
        queryParamsMap.put("thirdType", "2");
        queryParamsMap.put("appId","your_app_id");
        // Prefixes the version name. For example, version name 2.1 gives channelType
        // app_android_product_2.1.
        queryParamsMap.put("channelType","app_android_product_"+appName);
        return queryParamsMap;
    }
    /**
     * Caller entries are put after the base fields, so a caller key overrides a base key of the
     * same name. A null or empty map returns just the base fields.
     */
    public static final HashMap<String,String> buildBaseMap(HashMap<String,String> mMap){
        HashMap<String,String> queryParamsMap =buildBaseMap();
        if(mMap!=null&&mMap.size()>0){
            for(Map.Entry<String,String> entry:mMap.entrySet()){
                queryParamsMap.put(entry.getKey(),entry.getValue());
            }
        }
        return queryParamsMap;
    }
}
