package com.zenvotia.webview.model;

import org.json.JSONObject;

/**
 * 交互约定实体类
 */
public class Mutual {

    //    交互约定 方法名
    public String method;
    //   公共参数 入参
    public Common common;
    //    业务自定义参数，解析为json对象
    public JSONObject custom;

    //    url 参数的key
    public static final String KEY_URL = "url";

    //    公共参数
    public static class Common {
        //    回调方法名
        public String cbFuncName;
        //    是否需要登录后进入业务页面
        public boolean needLogin;
    }
}
