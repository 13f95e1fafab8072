package com.zenvotia.account.entity;

/**
 * 发送验证码返回的数据，调用方只看是否成功，不读其中字段
 */
public class SendCodeInfo {
}
