package com.util.jump;

import android.app.Activity;

import org.json.JSONObject;

/**
 * Callers run parseInfo first. jump2 reads the fields it stored, so call jump2 only after
 * parseInfo has returned true.
 */
public abstract class JumpStategy {

    /**
     * 根据json初始化activity跳转所需的参数
     * @param jsonObject json数据
     * @return 数据合法与否
     */
    public abstract boolean parseInfo(JSONObject jsonObject);


    /**
     * 跳转对应的page
     * @param activity 从哪个界面发起的请求
     * @param reqCode 请求跳转的code值
     */
    public abstract void jump2(Activity activity, int reqCode);
}
