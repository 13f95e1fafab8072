/*
 * Wraps a login state change and its user data in an event object and broadcasts it on the default
 * EventBus.
 */
package com.zenvotia.account.events;

import com.zenvotia.account.entity.UserInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录状态事件通知
 */
public class LoginEvent {

    /**
     * 微信登录成功
     */
    public static final int TYPE_LOGIN_IN_WECHAT = 0;
    /**
     * 账号登出
     */
    public static final int TYPE_LOGIN_OUT = 1;
    /**
     * 普通输入验证码登录
     */
    public static final int TYPE_LOGIN_IN_NORMAL = 2;

    /**
     * 微信登录成功，账号主动登出
     */
    public static final int TYPE_LOGIN_WECHAT_SUCC_OUT = 3;

    public UserInfo userInfo;

    public int type;

    /**
     * Each call creates a fresh event; userInfo is stored as given, including null, and the type
     * carries the kind of change.
     */
    public static void post(UserInfo userInfo,int type){
        LoginEvent loginEvent = new LoginEvent();
        loginEvent.userInfo = userInfo;
        loginEvent.type = type;
        EventBus.getDefault().post( loginEvent );
    }


}
