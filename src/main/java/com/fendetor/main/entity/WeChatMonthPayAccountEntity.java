package com.fendetor.main.entity;

/**
 * 说明:微信代扣支付绑卡数据
 */
public class WeChatMonthPayAccountEntity {
}
