/*
 * Holds the authorization code, state and error code, but only the code has a getter.
 */
package com.fendetor.rock.wxapi;

/**
 * 微信登录/绑定回调SendAuth.Resp转成json后读取的字段
 */
public class WXBaseRespEntity {
    private String code;
    private String state;
    private int errCode;

    public String getCode() {
        return code;
    }
}
