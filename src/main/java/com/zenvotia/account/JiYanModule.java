package com.zenvotia.account;

/**
 * 极验一键登录封装。登录页和绑定手机页只创建它；取号结果（加密手机号）经
 * CodeContract.View.getJiYan 交给页面。
 */
public class JiYanModule {
}
